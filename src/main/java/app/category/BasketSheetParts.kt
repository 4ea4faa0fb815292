package app.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings

/**
 * The category row of the basket sheet (BasketPaymentSheet), written from its call: [label] over the
 * [selected] category name, or [placeholder] when none is chosen; "+" runs [onAdd].
 */
@Composable
fun CategorySetter(label: String, selected: String, options: List<String>, placeholder: String, icon: Any?, error: Any?, onAdd: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(if (selected.isBlank()) placeholder else selected, Modifier.weight(1f))
            TextButton(onClick = onAdd) { Text("+") }
        }
    }
}

/**
 * The basket sheet's confirmation card (BasketPaymentSheet), written from its call: confirming converts
 * [amountCents] from the chosen account into one expense, as the sheet's Convert button does.
 */
@Composable
fun ConfirmButton(
    onDismiss: () -> Unit,
    selectedAccountId: MutableState<String?>,
    onConvertToExpense: (String, Long, String, String) -> Unit,
    selectedCategory: MutableState<String>,
    amountCents: Long,
    payee: MutableState<String>,
) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(Strings.localized("Convert to expense?"), Modifier.weight(1f))
        TextButton(onClick = onDismiss) { Text(Strings.localized("Cancel")) }
        Button(onClick = {
            val accountId = selectedAccountId.value
            if (accountId != null) onConvertToExpense(accountId, amountCents, selectedCategory.value, payee.value)
        }, enabled = selectedAccountId.value != null && amountCents > 0L) { Text(Strings.localized("Confirm")) }
    }
}
