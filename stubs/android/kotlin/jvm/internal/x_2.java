// Stands in for: R8's `kotlin.jvm.internal.x_2`, kotlin's Reflection (`a(Class)` getOrCreateKotlinClass). Java, as
// Kotlin cannot declare in kotlin.*.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class x_2 {
    private x_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
