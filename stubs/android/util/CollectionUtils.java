package util;

import java.util.List;

/** Bridge for R8's merged kotlin collection statics under the invented name util.CollectionUtils: {@code dropLast(list)} is CollectionsKt.dropLast(list, 1). */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static List dropLast(List items) {
        return kotlin.collections.CollectionsKt.dropLast(items, 1);
    }
}
