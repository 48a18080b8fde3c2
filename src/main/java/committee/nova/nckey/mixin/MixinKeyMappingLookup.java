package committee.nova.nckey.mixin;

import com.google.common.collect.Sets;
import com.mojang.blaze3d.platform.InputConstants;

import committee.nova.nckey.api.ILookup;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyMappingLookup;
import net.neoforged.neoforge.client.settings.KeyModifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Adds ILookup to NeoForge's KeyMappingLookup, so callers get every matching binding rather than one.
 */
@Mixin(KeyMappingLookup.class)
public class MixinKeyMappingLookup implements ILookup {

    /**
     * remap = false because this is NeoForge's own field name, so no game name mapping applies.
     */
    @Shadow(remap = false)
    @Final
    private static EnumMap<KeyModifier, Map<InputConstants.Key, Collection<KeyMapping>>> map;

    @Override
    public Set<KeyMapping> nckey$lookupActives(final InputConstants.Key input) {
        // If the pressed key is itself the held modifier, only unmodified bindings are searched.
        final KeyModifier keyModifier = KeyModifier.getActiveModifier();
        // Prefer bindings under the currently held modifier, falling back to unmodified ones
        if (!keyModifier.matches(input)) {
            final Set<KeyMapping> bindingSet = this.nckey$getBindings(input, keyModifier);
            // Nothing bound under this modifier, so unmodified bindings still apply.
            if (!bindingSet.isEmpty()) {
                return bindingSet;
            }
        }
        return this.nckey$getBindings(input, KeyModifier.NONE);
    }

    @Override
    public Set<KeyMapping> nckey$getBindings(final InputConstants.Key input, final KeyModifier keyModifier) {
        final Collection<KeyMapping> bindings = map.get(keyModifier).get(input);
        final Set<KeyMapping> toReturn = Sets.newHashSet();
        // Keys never bound under this modifier give null; an empty set is returned.
        if (bindings == null) {
            return toReturn;
        }
        for (KeyMapping binding : bindings) {
            // Keeps only bindings active in the current context.
            if (binding.isActiveAndMatches(input)) {
                toReturn.add(binding);
            }
        }
        return toReturn;
    }

}
