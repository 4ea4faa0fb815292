/*
 * One interval of lazy content. key and type map an item to its key and content type, and content
 * is the composable lambda drawn for each item. key may be null, which is what
 * LazyScopeBuilder.addHeader passes when no label is given.
 */
package app.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class LazyItemDescriptor implements LazyLayoutIntervalContent.Interval {
    public final kotlin.jvm.functions.Function1 key;
    public final kotlin.jvm.functions.Function1 type;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public LazyItemDescriptor(kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function1 type, androidx.compose.runtime.internal.ComposableLambda content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getKey() {
        return key;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getType() {
        return type;
    }
}
