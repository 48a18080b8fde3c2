// Stand-in for the game's entry point: binds and presses key codes on both sides.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import committee.nova.nckey.api.ILookup;
import net.minecraft.*;
import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.*;

public class Main {
    /**
     * Arguments are key codes here, not the launch options Minecraft's Main parses.
     */
    public static void main(String[] args) {
        class_304[] bindings = new class_304[args.length];
        for (int i = 0; i < args.length; i++) {
            bindings[i] = new class_304("key." + i, class_3675.class_307.KEYSYM, Integer.parseInt(args[i]), "main");
            new KeyMapping("key." + i, KeyModifier.NONE, Integer.parseInt(args[i]));
        }
        for (String code : args) {
            class_304.method_1420(new class_3675.class_306(Integer.parseInt(code)));
            class_304.method_1416(new class_3675.class_306(Integer.parseInt(code)), true);
        }
        for (int i = 0; i < args.length; i++) {
            int clicks = 0;
            while (bindings[i].method_1436()) {
                clicks++;
            }
            System.out.println("key." + i + ": clicks " + clicks + ", pressed " + bindings[i].method_1434() + ", lookup "
                    + ((ILookup) new KeyMappingLookup()).nckey$lookupActives(new InputConstants.Key(Integer.parseInt(args[i]))));
        }
    }
}
