package app.raltezo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import app.category.NavigateAction
import app.ui.screens.StateUpdater
import app.ledger.actions.MainViewModel
import app.ledger.ui.DashboardScreen
import app.ledger.ui.ResetAction
import app.ledger.ui.TextStateAction

/** Content of the navigation destination that edits the text held in [textState]. */
class TextFieldRouteLambda(
    val content: MainViewModel,
    val textState: MutableState<*>,
    val item: CoroutineScope,
    val settings: DrawerState,
    val navigator: (String) -> Unit,
    val listState: MutableIntState,
    val valueState: MutableState<Any?>
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o as AnimatedContentScope
        val entry = o1 as NavBackStackEntry
        val composer = o2 as Composer
        o3 as Int
        val selected = listState.intValue
        val composerImpl = composer as Composer
        val listRef = composerImpl.rememberedValue()
        val slot = Composer.Empty

        val listAction: () -> Any?
        // ResetAction and StateUpdater are built once on the sentinel and never rebuilt, even if
        // listState or valueState differ later.
        if (listRef == slot) {
            listAction = ResetAction(listState, 3)
            composerImpl.updateRememberedValue(listAction)
        } else {
            listAction = listRef as () -> Any?
        }

        val updaterRef = composerImpl.rememberedValue()
        val stateUpdater: (Any?) -> Unit
        if (updaterRef == slot) {
            stateUpdater = StateUpdater(4, valueState)
            composerImpl.updateRememberedValue(stateUpdater)
        } else {
            // Cast to (Any?) -> Unit, not () -> Any? like the other blocks, matching the StateUpdater type
            // built in this block.
            stateUpdater = updaterRef as (Any?) -> Unit
        }

        // Throws if textState does not hold a String.
        val text = textState.value as String
        val textChanged = composerImpl.changed(textState)
        val textRef = composerImpl.rememberedValue()

        val textAction: () -> Any?
        // Rebuilt whenever textState changes; the same state also supplies text, so both come from
        // one object.
        if (textChanged || textRef == slot) {
            textAction = TextStateAction(29, textState)
            composerImpl.updateRememberedValue(textAction)
        } else {
            textAction = textRef as () -> Any?
        }

        val itemChanged = composerImpl.changedInstance(item)
        // The infix or runs both checks even when changedInstance(item) already returned true.
        val settingsChanged = itemChanged or composerImpl.changed(settings)
        val resetRef = composerImpl.rememberedValue()

        val resetAction: () -> Any?
        if (settingsChanged || resetRef == slot) {
            resetAction = z0.g5_2(item, settings, 7)
            composerImpl.updateRememberedValue(resetAction)
        } else {
            resetAction = resetRef as () -> Any?
        }

        val navigatorChanged = composerImpl.changed(navigator)
        val navRef = composerImpl.rememberedValue()

        val navAction: () -> Any?
        if (navigatorChanged || navRef == slot) {
            navAction = NavigateAction(19, navigator)
            composerImpl.updateRememberedValue(navAction)
        } else {
            navAction = navRef as () -> Any?
        }

        DashboardScreen(content, selected, listAction, stateUpdater, text, textAction, resetAction, navAction, composer, 3456)
        return Unit
    }
}
