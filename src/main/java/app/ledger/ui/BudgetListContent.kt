/*
 * Builds the rows of a lazy list, in a fixed order: a category section, a banner row shown only
 * while showBanner is true, a type toggle, a screen content row, then either one row per payment
 * or a single empty-state row. The class is a function over LazyListScope, so an instance can be
 * passed wherever list content is expected. The same MutableState objects go to several rows. A
 * write from one row is therefore seen by the others, and a write to showBanner changes which rows
 * exist the next time invoke runs.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.category.ScreenContentLambda
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity

internal class BudgetListContent(
    private val payments: List<VisibleCategoryRow>,
    private val onAddClick: () -> Unit,
    private val expandedIds: HashSet<String>,
    private val isExpanded: Boolean,
    private val filterState: MutableState<String>,
    private val showBanner: MutableState<Boolean>,
    private val selectedState: MutableState<String>,
    private val editState: MutableState<*>,
    private val deleteState: MutableState<*>,
    private val addState: MutableState<*>,
    private val menuState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val bannerState: MutableState<*>,
    private val columns: Int,
    private val spacing: Int,
    private val categoryNames: MutableState<String>,
    private val labels: Map<String, CategoryEntity>
) : (LazyListScope) -> Unit {
    /**
     * The order of the item calls below is the order on screen, so moving a call reorders the
     * list.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CategorySectionItem(
                onAddClick,
                expandedIds,
                isExpanded,
                filterState,
                showBanner,
                selectedState,
                editState,
                deleteState,
                addState,
                menuState,
                dialogState
            )
        }
        // Read once per build, so the banner row is added or dropped according to the value when
        // invoke runs.
        if (showBanner.value) {
            scope.item {
                ListSectionItem(selectedState, bannerState, 2)
            }
        }
        scope.item {
            TypeToggleItem(columns, spacing, addState, selectedState)
        }
        scope.item {
            ScreenContentLambda(10, categoryNames)
        }
        // With no payments, a single ListSectionItem built from categoryNames and addState with 3
        // takes the place of the rows, while the banner row above uses 2.
        if (payments.isEmpty()) {
            scope.item {
                ListSectionItem(categoryNames, addState, 3)
            }
        } else {
            // Each payment's id is its list key, so rows keep their identity when the list
            // changes, and lazy lists reject two rows with the same key.
            scope.items(payments, key = { it.id }) { payment ->
                ItemListContent(
                    payment,
                    selectedState,
                    showBanner,
                    editState,
                    deleteState,
                    menuState,
                    dialogState,
                    filterState,
                    labels
                )
            }
        }
    }
}
