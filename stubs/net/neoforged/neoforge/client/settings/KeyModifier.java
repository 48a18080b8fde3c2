// Stand-in for NeoForge's KeyModifier.
package net.neoforged.neoforge.client.settings;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * Only CONTROL and NONE exist here; NeoForge also has SHIFT and ALT.
 */
public enum KeyModifier {
    CONTROL, NONE;

    public static KeyModifier getActiveModifier() { return CONTROL.isActive() ? CONTROL : NONE; }
    public boolean matches(InputConstants.Key key) { return this == CONTROL && key.value() == 341; }
    public boolean isActive() { return this == NONE || InputConstants.HELD.contains(new InputConstants.Key(341)); }
}
