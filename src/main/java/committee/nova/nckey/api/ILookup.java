/*
 * Declares two queries that return sets of KeyMapping for an input key: one takes only the key,
 * the other also takes a KeyModifier.
 */
package committee.nova.nckey.api;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyModifier;

public interface ILookup {
    Set<KeyMapping> nckey$lookupActives(InputConstants.Key keyCode);

    Set<KeyMapping> nckey$getBindings(InputConstants.Key keyCode, KeyModifier keyModifier);
}
