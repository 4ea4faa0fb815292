package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity

/**
 * The add-transaction sheet the scaffold's floating button opens (TabCounter presets the type and opens it): the
 * form states SaveTransactionAction reads and its save, which closes the sheet through [onSaved]. The full form body
 * (TransactionFormContent in TransactionFormContent2.kt: date, category tree, split, recurring switch) is still left
 * out of the build, so the sheet asks for the type, the account (and the transfer's target), the description, the
 * amount (a calculator expression) and the note; the other states keep their empty starts.
 */
@Composable
fun AddTransactionSheet(viewModel: MainViewModel, transactionType: MutableState<String>, onSaved: () -> Unit) {
    val accounts by viewModel.accounts.collectAsState()
    val sourceId = remember { mutableStateOf("") }
    val destinationId = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val merchant = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val categoryIds = remember { mutableStateOf(emptyList<String>()) }
    val labels = remember { mutableStateOf("") }
    val recurring = remember { mutableStateOf(false) }
    val occurredAt = remember { mutableStateOf<Long?>(null) }
    // The first account stands selected until another is tapped.
    val source = accounts.firstOrNull { it.id == sourceId.value } ?: accounts.firstOrNull()
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((type, label) in listOf("EXPENSE" to "Expense", "INCOME" to "Income", "TRANSFER" to "Transfer")) {
                FilterChip(transactionType.value == type, { transactionType.value = type }, { Text(Strings.get(label)) })
            }
        }
        AccountChoice(Strings.get("Account"), accounts, source?.id, sourceId)
        if (transactionType.value == "TRANSFER") {
            AccountChoice(Strings.get("Transfer To"), accounts.filter { it.id != source?.id }, destinationId.value, destinationId)
        }
        OutlinedTextField(merchant.value, { merchant.value = it }, Modifier.fillMaxWidth(), label = { Text(Strings.get("Description")) }, singleLine = true)
        OutlinedTextField(
            amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = { Text(Strings.get("Amount")) }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text(Strings.get("Note")) }, singleLine = true)
        val save = SaveTransactionAction(
            viewModel, source?.currency ?: viewModel.sessionState.value.baseCurrency, source?.id.orEmpty(), destinationId.value,
            null, null, onSaved, transactionType, amount, categoryIds, merchant, note, labels, recurring, occurredAt,
        )
        Button({ save() }, Modifier.fillMaxWidth(), enabled = source != null) {
            Text(
                when (transactionType.value) {
                    "INCOME" -> Strings.get("Save Income")
                    "TRANSFER" -> Strings.get("Save Transfer")
                    else -> Strings.get("Save Expense")
                },
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AccountChoice(title: String, accounts: List<AccountEntity>, selectedId: String?, selection: MutableState<String>) {
    Text(title)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (account in accounts) {
            FilterChip(account.id == selectedId, { selection.value = account.id }, { Text(account.name) })
        }
    }
}
