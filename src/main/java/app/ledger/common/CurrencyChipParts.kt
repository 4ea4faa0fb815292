package app.ledger.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import app.raltezo.ui.uncheckedCast

/** A chip's click (CategoryPickerContent's currency chips, kind 12): [value] becomes the state's value. */
class SelectValueAction(private val value: String, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = value
    }
}

/** A chip's label (CategoryPickerContent's currency chips, kind 7): the text, semibold while selected. */
class ChipLabel(private val text: String, private val selected: Boolean, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}
