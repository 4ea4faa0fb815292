package app.ledger.forms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/** A type pill's tap (TransactionFormContent): the type becomes [value]; the two values tied to the old type are cleared. */
class TypeSelectAction(
    private val value: String, private val type: MutableState<String>, private val first: MutableState<*>, private val second: MutableState<*>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (type.value == value) return
        type.value = value
        uncheckedCast<MutableState<Any?>>(first).value = null
        uncheckedCast<MutableState<Any?>>(second).value = null
    }
}

/** A type pill's text, bold while selected (a composable lambda: a class implementing the composable type is not lowered). */
@Suppress("UNUSED_PARAMETER")
fun SelectableLabel(selected: Boolean, label: String, kind: Int): @Composable () -> Unit = {
    Text(label, Modifier.padding(vertical = 8.dp), textAlign = TextAlign.Center,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
}

/** The credential fields' closing button text (its click sets [state] false). */
@Suppress("UNUSED_PARAMETER")
fun StateButtonLabel(kind: Int, state: MutableState<*>): @Composable RowScope.() -> Unit = {
    Text(Strings.translate("Cancel"))
}
