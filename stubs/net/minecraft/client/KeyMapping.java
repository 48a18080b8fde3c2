// Stand-in for Minecraft's KeyMapping as NeoForge patches it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.neoforged.neoforge.client.settings.*;

public class KeyMapping {
    private final String name;
    private final KeyModifier keyModifier;
    private final InputConstants.Key key;

    public KeyMapping(String name, KeyModifier keyModifier, int keyCode) {
        this.name = name;
        this.keyModifier = keyModifier;
        new KeyMappingLookup().put(keyModifier, key = new InputConstants.Key(keyCode), this);
    }

    /**
     * Skips NeoForge's conflict-context check; only key and modifier count.
     */
    public boolean isActiveAndMatches(InputConstants.Key keyCode) { return key.equals(keyCode) && keyModifier.isActive(); }
    public String toString() { return name; }
}
