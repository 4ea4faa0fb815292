/*
 * Adds rows to a lazy list scope in a fixed order. An optional leading row keyed "__NULL_OPTION__"
 * comes first, followed by either a single "__EMPTY__" placeholder or one rendered row per entry
 * of items. The leading row's content comes from TransactionScreenLambda. Each item row comes from
 * SplitItemRenderer, which receives the selection, search and filter states and the callbacks.
 */
package app.category

import e0.*
import androidx.compose.runtime.MutableState

/**
 * Fills the lazy list: an optional "none" row, then either an empty placeholder or one row per item.
 */
class TransactionListContent(
    val title: String?,
    val emptyAction: Action?,
    val items: List<Any?>,
    val itemAction: Action,
    val isExpanded: Boolean,
    val showHeader: Boolean,
    val selectedIds: Set<String?>,
    val selectedState: MutableState<String?>,
    val onSelect: ActionCallback,
    val onLongPress: Function2<String?, PaymentCardDefinition?, Unit>,
    val searchState: MutableState<Any?>,
    val filterState: MutableState<Any?>
) : ActionCallback {
    public override fun invoke(scope: Any?): Any? {
        val listScope = scope as e0.j_2
        val title = this.title
        val emptyAction = this.emptyAction
        // The leading row appears only when both title and emptyAction are non-null; if either one
        // is null, that row is dropped.
        if (title != null && emptyAction != null) {
            e0.j_2.p(
                listScope,
                "__NULL_OPTION__",
                m1.g_2(
                    TransactionScreenLambda(
                        emptyAction,
                        this.itemAction,
                        this.isExpanded,
                        title,
                        0
                    ),
                    true,
                    -153138269
                ),
                2
            )
        }
        // Example: no items with a title and emptyAction set gives two rows, "__NULL_OPTION__"
        // then "__EMPTY__"; three items and no title give three item rows.
        if (this.items.isEmpty()) {
            e0.j_2.p(
                listScope,
                "__EMPTY__",
                ForecastEntry.emptyListContent,
                2
            )
        } else {
            // items.size sets the row count, and ItemsBlock and ListItemAccessor read the same
            // items list, so keys and content stay in step with it.
            listScope.q(
                this.items.size,
                ItemsBlock(4, ValueExtractor(10), this.items),
                ListItemAccessor(0, this.items),
                m1.g_2(
                    SplitItemRenderer(
                        this.items,
                        this.showHeader,
                        this.selectedIds,
                        this.selectedState,
                        this.onSelect,
                        this.itemAction,
                        this.onLongPress,
                        this.searchState,
                        this.filterState
                    ),
                    true,
                    802480018
                )
            )
        }
        return Unit
    }
}
