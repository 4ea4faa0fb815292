package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.lifecycle.viewModelScope
import app.language.Strings
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingListEntity
import app.raltezo.ui.uncheckedCast
import kotlinx.coroutines.launch

// The settings and list callbacks and contents app/ui/screens/ScreenLambda.kt builds, written from what it passes.

private fun draw(composer: Any?, body: @Composable () -> Unit): Any? {
    uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
    return Unit
}

/** The About section's content: the version line. */
class AboutContent(val versionText: String, val format: Any?, val viewModel: MainViewModel, val session: Any?, val dialogState: Any?) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = draw(composer) { Text(versionText) }
}

/** A currency chip's label. */
class ChipLabel(private val text: String, private val kind: Int, private val flag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer) { Text(text) }
}

/** A currency chip's click: the currency becomes the base currency and the chosen one. */
class CurrencySelectAction(val selected: Boolean, val viewModel: MainViewModel, val currency: String, val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        viewModel.setCurrency(currency)
        uncheckedCast<MutableState<Any?>>(state).value = currency
    }
}

/** A shopping list's "clear completed" click (ActionSuspendLambda case 2). */
class CompletedAction(private val kind: Int, private val viewModel: MainViewModel, private val list: ShoppingListEntity) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = ActionSuspendLambda(viewModel, list.id, null, 2))
    }
}

/** A picked index becomes [state]'s value. */
class IndexSetter(private val state: MutableIntState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        state.intValue = index as Int
    }
}

/** Flips the Boolean held in [state]. */
class StateToggleAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = state.value != true
    }
}

object ScreenSingletons {
    /** The "clear completed" button's label. */
    @JvmField
    val clearCompletedContent: @Composable RowScope.() -> Unit = { Text(Strings.localize("Clear")) }
}
