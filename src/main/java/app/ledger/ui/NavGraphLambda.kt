/*
 * One four-argument callback class that dispatches on branch. Branch 0 launches a category
 * deletion in the view model's coroutine scope. Branch 1 renders settingsScreen with three
 * remembered navigation callbacks, and any other value renders show with one remembered open
 * callback. target and onSelect are cast to a different type in each branch, so a mismatch between
 * branch and the captured objects throws ClassCastException.
 */
package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.category.NavigateAction
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.ChildPolicy
import app.ledger.model.UsagePolicy
import app.ui.SyncCoroutine
import kotlinx.coroutines.launch

class NavGraphLambda(
    val viewModel: MainViewModel,
    val target: Any?,
    val onSelect: Any?,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (branch) {
            // Here the four invoke arguments are the dialog's choices, in order: child policy,
            // child target id, usage policy and usage target id.
            0 -> {
                val impact = target as CategoryDeletionImpact
                val dialogState = onSelect as MutableState<Any?>
                val childStrategy = first as ChildPolicy
                val childTargetId = second as String?
                val usageStrategy = third as UsagePolicy
                val usageTargetId = fourth as String?
                val categoryId = impact.category.id
                // The literal 8 and the dialog state go into ImportError, which is handed to
                // SyncCoroutine with the category id and the chosen strategies.
                val onDone = ImportError(8, dialogState)
                // Deletes the category in the view model scope using the chosen strategies.
                viewModel.viewModelScope.launch(
                    block = SyncCoroutine(viewModel, categoryId, childStrategy, childTargetId, usageStrategy, usageTargetId, onDone),
                )
            }
            1 -> {
                // This branch reads only onSelect, target and third, which must be the active
                // Composer; first, second and fourth are ignored.
                val navController = target as c5.v_2
                val onNavigate = onSelect as (Any?) -> Unit
                val composer = third as Composer
                // Remembered callbacks are recreated when their captured values change.
                val navChanged = composer.changedInstance(navController)
                var onBack: Any? = composer.rememberedValue()
                if (navChanged || onBack == Composer.Empty) {
                    onBack = c5.f(navController, 3)
                    composer.updateRememberedValue(onBack)
                }
                val firstChanged = composer.changed(onNavigate)
                var onFirst: Any? = composer.rememberedValue()
                if (firstChanged || onFirst == Composer.Empty) {
                    onFirst = NavigateAction(24, onNavigate)
                    composer.updateRememberedValue(onFirst)
                }
                // Each changed call consumes its own slot, just as each rememberedValue read does,
                // so these checks must stay paired and in this order.
                val secondChanged = composer.changed(onNavigate)
                var onSecond: Any? = composer.rememberedValue()
                if (secondChanged || onSecond == Composer.Empty) {
                    onSecond = NavigateAction(25, onNavigate)
                    composer.updateRememberedValue(onSecond)
                }
                settingsScreen(
                    viewModel,
                    onBack as () -> Unit,
                    onFirst as () -> Unit,
                    onSecond as () -> Unit,
                    composer,
                    0,
                )
            }
            else -> {
                // In this branch, target is a coroutine scope, onSelect is a host state and third
                // is the Composer.
                val coroutineScope = target as dc.v_2
                val hostState = onSelect as z0.g3_2
                val composer = third as Composer
                // The non-short-circuit or makes sure both change checks always run, keeping the
                // Composer's slot sequence the same on every recomposition.
                val changed = composer.changedInstance(coroutineScope) or composer.changed(hostState)
                var onOpen: Any? = composer.rememberedValue()
                if (changed || onOpen == Composer.Empty) {
                    onOpen = z0.g5_2(coroutineScope, hostState, 3)
                    composer.updateRememberedValue(onOpen)
                }
                show(viewModel, onOpen as () -> Unit, composer, 0)
            }
        }
    }
}
