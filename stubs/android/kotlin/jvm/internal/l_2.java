// Stands in for: R8's `kotlin.jvm.internal.l_2`, kotlin's ArrayIteratorKt (`i(array)` iterator over an array). Java, as
// Kotlin cannot declare in kotlin.*.
package kotlin.jvm.internal;

import java.util.Iterator;

public final class l_2 {
    private l_2() {
    }

    public static <T> Iterator<T> i(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
