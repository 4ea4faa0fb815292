package app.category

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast

// The PIN form's (app/ledger/ui/ProfileFormContent.kt) actions and button texts under the names it builds them by.

/** A button's text as the lowered buttons take their content: a (scope, composer, changed) slot drawing [text]. */
open class TextSlot(private val text: String) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = { Text(text) }
        uncheckedCast<(Composer, Int) -> Unit>(label)(composer, 0)
    }
}

/** The second button's text (kind 5): [label]. */
fun LabelText(kind: Int, label: String): TextSlot = TextSlot(label)

/** The view-model form's button text (kind 3): "Save". */
class BooleanLabelContent(val kind: Int, val enabled: Boolean) : TextSlot(Strings.translate("Save"))

/** The second button (kind 1): hands an empty PIN to [callback], which turns the PIN off. */
class ClearAction(val kind: Int, val callback: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        uncheckedCast<(String) -> Any?>(callback)("")
    }
}

/**
 * The view-model form's button (kind 2): a PIN of at least four digits that [confirm] repeats becomes the app's PIN,
 * and both fields are cleared.
 */
fun CategoryActions(vm: MainViewModel, pin: MutableState<String>, confirm: MutableState<String>, hint: MutableState<*>, subtitle: MutableState<*>,
                    change: MutableState<*>, kind: Int): () -> Unit = {
    if (pin.value.length >= 4 && pin.value == confirm.value) {
        vm.changePin(pin.value)
        pin.value = ""
        confirm.value = ""
    }
}
