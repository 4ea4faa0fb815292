/*
 * Builds the "Categories" section of a lazy list. It is a TitledSection with onAction as its
 * action, and its body is a CategoryListContent built from the selection set, the multiSelect flag
 * and the eight MutableState holders.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import app.language.localized
import app.work.network.TitledSection
import java.util.HashSet

/**
 * This class never reads selectedIds or any of the states; it only forwards them to
 * CategoryListContent.
 */
class CategorySectionItem(
    val onAction: () -> Unit,
    val selectedIds: HashSet<String>,
    val multiSelect: Boolean,
    val searchState: MutableState<*>,
    val sortState: MutableState<*>,
    val filterState: MutableState<*>,
    val pageState: MutableState<*>,
    val dateState: MutableState<*>,
    val listState: MutableState<*>,
    val tagState: MutableState<*>,
    val amountState: MutableState<*>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
            val title = localized("Categories")
            // rememberComposableLambda keeps one composable lambda across recompositions and gives
            // it the newly built CategoryListContent, so TitledSection receives a stable content
            // reference.
            val content = rememberComposableLambda(
                936186008,
                true,
                CategoryListContent(
                    selectedIds,
                    multiSelect,
                    searchState,
                    sortState,
                    filterState,
                    pageState,
                    dateState,
                    listState,
                    tagState,
                    amountState
                ),
                composer
            )
            TitledSection(title, onAction, null, null, null, null, content, composer, 1572864, 60)
        } else {
            // When shouldExecute reports nothing to run, the previously emitted section is kept.
            composer.skipToGroupEnd()
        }
    }

}
