// Stand-in for Minecraft's input class (intermediary names).
package net.minecraft;

public class class_3675 {
    public static final class_306 field_16237 = new class_306(-1);

    public enum class_307 { KEYSYM }

    /**
     * Keys here hold only a code; Minecraft's also hold their type.
     */
    public record class_306(int code) { }
}
