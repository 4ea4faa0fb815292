package app.ledger.forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * The item editor's free-text unit field (kind 23), shown while "custom" is the picked unit; written from
 * ItemEditorSheet's call. The typed unit goes into [customUnit].
 */
class CustomUnitFieldContent(val kind: Int, val customUnit: MutableState<String>) : (Any?, Composer, Int) -> Any? {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                customUnit.value, { customUnit.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(Strings.localize("Custom Unit")) },
                placeholder = { Text(Strings.localize("e.g. jar, bunch, tray, tin")) },
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(field).invoke(composer, 0)
        return Unit
    }
}
