/*
 * Holds small form pieces for entering transactions and credentials. TransactionFormContent draws
 * a row of three pill choices whose clicks update the shared type state together with two linked
 * states; TransactionFormResultHandler hides the form and clears those two linked states once a
 * result is confirmed; CredentialFields shows a text field, a masked password field and a toggle
 * button, each writing to its own state.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ledger.forms.SelectableLabel
import app.ledger.forms.StateButtonLabel
import app.ledger.forms.TypeSelectAction
import app.ledger.i18n.localized
import app.ledger.theme.accentColor

@Composable
internal fun TransactionFormContent(
    type: MutableState<String>,
    firstLinked: MutableState<*>,
    secondLinked: MutableState<*>,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        // Each pair keeps the stored value apart from its translated label, so type holds EXPENSE,
        // INCOME or TRANSFER whatever the language.
        val options = listOf(
            "EXPENSE" to localized("Expense"),
            "INCOME" to localized("Income"),
            "TRANSFER" to localized("Transfer"),
        )
        options.forEach { (value, label) ->
            val selected = type.value == value
            // Each choice takes an equal weight, so the row splits into three equal widths.
            Surface(
                onClick = TypeSelectAction(value, type, firstLinked, secondLinked, 2),
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(999.dp),
                color = if (selected) accentColor() else Color.Transparent,
                content = SelectableLabel(selected, label, 4),
            )
        }
    }
}

internal class TransactionFormResultHandler(
    private val visible: MutableState<*>,
    private val firstLinked: MutableState<Any?>,
    private val secondLinked: MutableState<Any?>,
) : (Boolean, String) -> Unit {
    /**
     * When confirmed is false nothing changes, and value is never read.
     */
    override fun invoke(confirmed: Boolean, value: String) {
        if (confirmed) {
            setVisible(visible, false)
            firstLinked.value = null
            secondLinked.value = null
        }
    }
}

@Composable
internal fun CredentialFields(
    fieldText: MutableState<String>,
    password: MutableState<String>,
    toggle: MutableState<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = fieldText.value,
            onValueChange = TextStateUpdater(2, fieldText),
            label = textFieldLabel,
            singleLine = true,
        )
        // The masking changes only what is drawn; password.value keeps the plain text typed.
        OutlinedTextField(
            value = password.value,
            onValueChange = TextStateUpdater(3, password),
            label = passwordFieldLabel,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        TextButton(onClick = ToggleStateAction(1, toggle), content = StateButtonLabel(18, toggle))
    }
}
