package committee.nova.nckey.api;

import java.util.Set;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.settings.KeyModifier;

public interface IKeyBindingMap {

    /**
     * Lookup the bindings based on an incoming key event and current active modifiers.
     *
     * @param inputCode The inputCode to search for
     * @return A set of keybinds that match
     */
    @SuppressWarnings("unused")
    Set<KeyBinding> lookupActives(int inputCode);

    /**
     * Unlike lookupActives, takes the modifier explicitly rather than using the currently active
     * modifiers.
     */
    Set<KeyBinding> getBindings(int inputCode, KeyModifier mods);
}
