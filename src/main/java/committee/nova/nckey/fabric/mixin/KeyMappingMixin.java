/*
 * Makes a key event reach every class_304 instance bound to that key, not just one. A static cache
 * groups instances by their field_1655 key and is built on first lookup from the shared field_1657
 * map. The constructor, method_1426 and method_1422 injections clear the cache, so the next lookup
 * rebuilds it. The method_1420 and method_1416 injections walk the cached list and then cancel the
 * original method.
 */
package committee.nova.nckey.fabric.mixin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_304.class)
abstract class KeyMappingMixin {
    @Shadow
    @Final
    private static Map<String, class_304> field_1657;
    @Shadow
    private class_3675.class_306 field_1655;
    @Shadow
    private int field_1661;
    // Lazily built cache of every binding per bound key; cleared whenever bindings change.
    @Unique
    private static Map<class_3675.class_306, List<class_304>> nckey$bindingsByKey;

    @Inject(method = "<init>(Ljava/lang/String;Lnet/minecraft/class_3675$class_307;ILjava/lang/String;)V", at = @At("RETURN"))
    private void nckey$onRegister(final String name, final class_3675.class_307 type, final int key, final String category, final CallbackInfo ci) {
        // Clearing at RETURN, after the constructor body has run, means the next lookup rebuilds
        // from fully set-up instances.
        nckey$bindingsByKey = null;
    }

    @Inject(method = "method_1426", at = @At("RETURN"))
    private static void nckey$onReset(final CallbackInfo ci) {
        nckey$bindingsByKey = null;
    }

    @Inject(method = "method_1422", at = @At("RETURN"))
    private void nckey$onRebind(final class_3675.class_306 key, final CallbackInfo ci) {
        // The instance's field_1655 may now hold a different key, so the old grouping is stale.
        nckey$bindingsByKey = null;
    }

    // Counts the click on all bindings sharing the key instead of only one.
    @Inject(method = "method_1420", at = @At("HEAD"), cancellable = true)
    private static void nckey$clickAll(final class_3675.class_306 key, final CallbackInfo ci) {
        for (class_304 binding : nckey$bindingsFor(key)) {
            ((KeyMappingMixin) (Object) binding).field_1661++;
        }
        // Cancelling skips the original body, so each binding is counted once, not twice.
        ci.cancel();
    }

    // Sets the pressed state on all bindings sharing the key instead of only one.
    @Inject(method = "method_1416", at = @At("HEAD"), cancellable = true)
    private static void nckey$setAll(final class_3675.class_306 key, final boolean value, final CallbackInfo ci) {
        for (class_304 binding : nckey$bindingsFor(key)) {
            binding.method_23481(value);
        }
        ci.cancel();
    }

    @Unique
    private static List<class_304> nckey$bindingsFor(final class_3675.class_306 key) {
        // Null marks the cache as invalid, so the whole map is rebuilt here.
        if (nckey$bindingsByKey == null) {
            final Map<class_3675.class_306, List<class_304>> bindingsByKey = new HashMap<>();
            for (class_304 binding : field_1657.values()) {
                final class_3675.class_306 boundKey = ((KeyMappingMixin) (Object) binding).field_1655;
                // Unbound bindings are left out.
                if (!class_3675.field_16237.equals(boundKey)) {
                    bindingsByKey.computeIfAbsent(boundKey, ignored -> new ArrayList<>()).add(binding);
                }
            }
            // The map is stored only after it is complete, so no lookup ever sees a partial one.
            nckey$bindingsByKey = bindingsByKey;
        }
        // A key with no bindings, including the unbound key, gets an empty list. The loops then do
        // nothing, but the original call is still cancelled.
        return nckey$bindingsByKey.getOrDefault(key, List.of());
    }
}
