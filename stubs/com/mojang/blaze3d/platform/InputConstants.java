// Stand-in for Minecraft's InputConstants: keys and the held ones.
package com.mojang.blaze3d.platform;

import java.util.*;

public class InputConstants {
    public static final Set<Key> HELD = new HashSet<>();

    public record Key(int value) { }
}
