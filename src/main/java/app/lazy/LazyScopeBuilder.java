/*
 * Collects lazy list content into a MutableIntervalList. The constructor runs the given content
 * function on this builder, and each addItems or addHeader call appends one interval whose
 * LazyItemDescriptor holds the key, type and content functions.
 */
package app.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class LazyScopeBuilder extends LazyLayoutIntervalContent {
    /**
     * Field initializers run before the constructor body, so slots exists when content adds
     * intervals during construction.
     */
    public final androidx.compose.foundation.lazy.layout.MutableIntervalList slots = new androidx.compose.foundation.lazy.layout.MutableIntervalList();

    public LazyScopeBuilder(kotlin.jvm.functions.Function1 content) {
        content.invoke(this);
    }

    public static void addHeader(LazyScopeBuilder scope, String label, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        LazyLabelProvider provider = null;
        // Bit 0 of flags marks label as defaulted, so it becomes null and the header gets no key
        // function.
        if ((flags & 1) != 0) {
            label = null;
        }
        androidx.compose.foundation.lazy.layout.MutableIntervalList slots = scope.slots;
        if (label != null) {
            provider = new LazyLabelProvider(0, label);
        }
        // Each header builds a fresh d3.y_2 as its type function and covers exactly one item.
        d3.y_2 contentType = new d3.y_2(26);
        LazyItemContent block = new LazyItemContent(0, content);
        // composableLambdaInstance wraps the block with a fixed key and tracking enabled.
        androidx.compose.runtime.internal.ComposableLambda wrapped = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-857469575, true, block);
        slots.addInterval(1, new LazyItemDescriptor(provider, contentType, wrapped));
    }

    @Override
    public final androidx.compose.foundation.lazy.layout.MutableIntervalList getIntervals() {
        return this.slots;
    }

    public final void addItems(int count, kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function1 contentType, androidx.compose.runtime.internal.ComposableLambda content) {
        LazyItemDescriptor descriptor = new LazyItemDescriptor(key, contentType, content);
        // count is the number of items this one interval covers, and all of them share the same
        // key, type and content functions.
        slots.addInterval(count, descriptor);
    }
}
