// Stand-in for Minecraft's key binding (intermediary names): one binding per key.
package net.minecraft;

import java.util.*;
import net.minecraft.class_3675.class_306;

public class class_304 {
    private static final Map<String, class_304> field_1657 = new HashMap<>();
    private static final Map<class_306, class_304> bindingByKey = new HashMap<>();
    private class_306 field_1655;
    private int field_1661;
    private boolean pressed;

    /**
     * type and category are ignored here; Minecraft stores the category and builds the key from
     * type and code.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        field_1657.put(name, this);
        bindingByKey.put(field_1655 = new class_306(code), this);
    }

    public static void method_1420(class_306 key) { Optional.ofNullable(bindingByKey.get(key)).ifPresent(binding -> binding.field_1661++); }

    public static void method_1416(class_306 key, boolean value) { Optional.ofNullable(bindingByKey.get(key)).ifPresent(binding -> binding.method_23481(value)); }

    public static void method_1426() {
        bindingByKey.clear();
        field_1657.values().forEach(binding -> bindingByKey.put(binding.field_1655, binding));
    }

    public void method_1422(class_306 key) { field_1655 = key; }
    public void method_23481(boolean value) { pressed = value; }
    public boolean method_1434() { return pressed; }
    public boolean method_1436() { return field_1661 > 0 && field_1661-- > 0; }
}
