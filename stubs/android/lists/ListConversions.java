package lists;

import java.util.List;

/** Bridge for R8's merged kotlin collection statics under the invented name lists.ListConversions: {@code toList} is CollectionsKt.toList. */
public final class ListConversions {
    private ListConversions() {}

    public static List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
