// Stands in for R8's merged holder of Kotlin's list operators (kotlin.collections.CollectionsKt.minus/plus)
// as the category picker's multi-select toggle (app/category/ToggleSelectionAction.java) calls them.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    /** {@code list - element} (the element first, as R8 ordered it). */
    public static List minus(Object element, List list) {
        return CollectionsKt.minus((Iterable) list, element);
    }

    /** {@code list + element}. */
    public static List plus(List list, Object element) {
        return CollectionsKt.plus((java.util.Collection) list, element);
    }
}
