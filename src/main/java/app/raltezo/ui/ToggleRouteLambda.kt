package app.raltezo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import app.category.NavigateAction
import app.ledger.actions.MainViewModel
import androidx.compose.runtime.Composable
import app.ledger.ui.AccountsContent
import app.ledger.ui.ResetAction
import app.ledger.ui.SelectionSlot

/** Content of a navigation destination that also reads [state]; [variant] selects the screen. */
class ToggleRouteLambda(
    val content: MainViewModel,
    val item: CoroutineScope,
    val settings: DrawerState,
    val navigator: (String) -> Unit,
    val state: MutableState<*>,
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        when (variant) {
            0 -> {
                val scope = o as AnimatedContentScope
                val entry = o1 as NavBackStackEntry
                val composer = o2 as Composer
                o3 as Int
                // Throws if state does not hold a Boolean, so variant 0 needs a boolean state.
                val value = state.value as Boolean
                val composerImpl = composer as Composer
                val rememberedValue = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val toggleAction: () -> Any?
                // Only the sentinel check guards this block, so the action is built once and kept
                // even if a different state is later supplied.
                if (rememberedValue == slot) {
                    toggleAction = ResetFlag(0, state)
                    composerImpl.updateRememberedValue(toggleAction)
                } else {
                    toggleAction = rememberedValue as () -> Any?
                }

                val itemChanged = composerImpl.changedInstance(item)
                // The infix or evaluates its right side too, so both checks always run.
                val settingsChanged = itemChanged or composerImpl.changed(settings)
                val resetRef = composerImpl.rememberedValue()

                val resetAction: () -> Any?
                // Rebuilt when item or settings changed or on the sentinel; the last argument is 9
                // here and 4 in the other branch.
                if (settingsChanged || resetRef == slot) {
                    resetAction = z0.g5_2(item, settings, 9)
                    composerImpl.updateRememberedValue(resetAction)
                } else {
                    resetAction = resetRef as () -> Any?
                }

                val navigatorChanged = composerImpl.changed(navigator)
                val navigateRef = composerImpl.rememberedValue()

                val navAction: () -> Any?
                // Rebuilt only when navigator changes; item and settings do not affect it.
                if (navigatorChanged || navigateRef == slot) {
                    navAction = NavigateAction(26, navigator)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = navigateRef as () -> Any?
                }

                // AccountsContent is a plain @Composable: it runs as a composable lambda on this composer.
                val accounts: @Composable () -> Unit = { AccountsContent(content, value, { toggleAction() }, { resetAction() }, { navAction() }) }
                uncheckedCast<(Composer, Int) -> Unit>(accounts)(composer, 0)
            }

            else -> {
                // Every variant other than 0 needs state to be a MutableIntState; otherwise this cast
                // throws ClassCastException.
                val intState = state as MutableIntState
                val scope = o as AnimatedContentScope
                val entry = o1 as NavBackStackEntry
                val composer = o2 as Composer
                o3 as Int
                val selected = intState.intValue
                val composerImpl = composer as Composer
                val listRef = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val listAction: () -> Any?
                // Built once on the sentinel with no change check, so it keeps the intState it was
                // first given.
                if (listRef == slot) {
                    listAction = ResetAction(intState, 2)
                    composerImpl.updateRememberedValue(listAction)
                } else {
                    listAction = listRef as () -> Any?
                }

                val itemChanged = composerImpl.changedInstance(item)
                val settingsChanged = itemChanged or composerImpl.changed(settings)
                val resetRef = composerImpl.rememberedValue()

                val resetAction: () -> Any?
                if (settingsChanged || resetRef == slot) {
                    resetAction = z0.g5_2(item, settings, 4)
                    composerImpl.updateRememberedValue(resetAction)
                } else {
                    resetAction = resetRef as () -> Any?
                }

                val navigatorChanged = composerImpl.changed(navigator)
                val navigateRef = composerImpl.rememberedValue()

                val navAction: () -> Any?
                if (navigatorChanged || navigateRef == slot) {
                    navAction = NavigateAction(16, navigator)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = navigateRef as () -> Any?
                }

                // SelectionSlot is a plain @Composable: it runs as a composable lambda on this composer.
                val debts: @Composable () -> Unit = { SelectionSlot(content, selected, { listAction() }, { resetAction() }, { navAction() }) }
                uncheckedCast<(Composer, Int) -> Unit>(debts)(composer, 0)
            }
        }
        return Unit
    }
}
