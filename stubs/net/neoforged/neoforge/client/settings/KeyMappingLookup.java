// Stand-in for NeoForge's KeyMappingLookup: bindings per modifier and key.
package net.neoforged.neoforge.client.settings;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.client.KeyMapping;

public class KeyMappingLookup {
    /**
     * This stub builds buckets only for CONTROL and NONE, unlike NeoForge, which makes one for
     * every KeyModifier.
     */
    private static final EnumMap<KeyModifier, Map<InputConstants.Key, Collection<KeyMapping>>> map = new EnumMap<>(Map.of(KeyModifier.CONTROL, new HashMap<>(), KeyModifier.NONE, new HashMap<>()));

    public void put(KeyModifier keyModifier, InputConstants.Key keyCode, KeyMapping keyMapping) {
        map.get(keyModifier).computeIfAbsent(keyCode, ignored -> new ArrayList<>()).add(keyMapping);
    }
}
