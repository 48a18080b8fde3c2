/*
 * Checks two behaviours against the stub classes: presses sent through the intermediary-named
 * static hooks must reach every binding on a key, and the NeoForge lookup, reached through
 * ILookup, must prefer bindings of the held modifier and fall back to unmodified ones. The stubs
 * keep bindings and held keys in static collections that all tests share.
 */
package committee.nova.nckey;

import static com.mojang.blaze3d.platform.InputConstants.HELD;
import static net.neoforged.neoforge.client.settings.KeyModifier.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants.Key;
import committee.nova.nckey.api.ILookup;
import java.util.Set;
import net.minecraft.*;
import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyMappingLookup;
import org.junit.jupiter.api.Test;

class KeyBindingsTest {
    private static class_304 binding(int code) {
        // A random name keeps the static name map from replacing an earlier binding.
        return new class_304("test." + Math.random(), class_3675.class_307.KEYSYM, code, "test");
    }

    private static void press(int code) {
        class_304.method_1420(new class_3675.class_306(code));
        class_304.method_1416(new class_3675.class_306(code), true);
    }

    @Test
    void fabricPressesReachEveryBoundBindingOfTheKey() {
        class_304 first = binding(10), second = binding(10), unbound = binding(-1);
        press(10);
        press(-1);
        // The stub maps code 10 only to second, so first passing shows the press reached both
        // bindings; each method_1436 call also uses up one counted click.
        assertTrue(first.method_1436() && second.method_1436() && first.method_1434() && second.method_1434());
        assertFalse(unbound.method_1436() || unbound.method_1434());
        class_304 moved = binding(20);
        press(20);
        moved.method_1422(new class_3675.class_306(21));
        press(21);
        class_304 late = binding(20);
        press(20);
        // moved is asked twice, so it needs two counted clicks from the three presses made after
        // it was created.
        assertTrue(moved.method_1436() && moved.method_1436() && late.method_1436());
    }

    @Test
    void neoforgeLookupPrefersTheHeldModifierAndFallsBack() {
        ILookup lookup = (ILookup) new KeyMappingLookup();
        KeyMapping plain = new KeyMapping("a", NONE, 30), plainToo = new KeyMapping("b", NONE, 30), control = new KeyMapping("c", CONTROL, 30);
        KeyMapping plainOnly = new KeyMapping("d", NONE, 31), onControl = new KeyMapping("e", NONE, 341);
        new KeyMapping("f", CONTROL, 341);
        // Nothing is held, so CONTROL is inactive and only the NONE bindings on code 30 match.
        assertEquals(Set.of(plain, plainToo), lookup.nckey$lookupActives(new Key(30)));
        assertEquals(Set.of(), lookup.nckey$getBindings(new Key(40), NONE));
        HELD.add(new Key(341));
        // With 341 held, the CONTROL binding beats the NONE ones on code 30; code 31 has no
        // CONTROL binding, so it falls back to NONE.
        assertEquals(Set.of(control), lookup.nckey$lookupActives(new Key(30)));
        assertEquals(Set.of(plainOnly), lookup.nckey$lookupActives(new Key(31)));
        // For the modifier key itself, the NONE binding is expected, not the CONTROL binding f.
        assertEquals(Set.of(onControl), lookup.nckey$lookupActives(new Key(341)));
        HELD.clear();
    }
}
