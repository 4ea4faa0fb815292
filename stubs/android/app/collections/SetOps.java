// Stands in for R8's name of Kotlin's set operators (kotlin.collections.SetsKt.plus/minus), as the category
// list's row selection (app/ledger/ui/SelectionUpdater.java) calls them.
package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetOps {
    private SetOps() {}

    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Object element) {
        return SetsKt.minus(set, element);
    }
}
