package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.AutoRuleMatch
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity

/**
 * The add-transaction sheet the scaffold's floating button opens (TabCounter presets the type and opens it): the
 * type chips over the transaction form card (TransactionFormContent in TransactionFormContent2.kt: description,
 * date, account and transfer target, category chips with split, amount, note, recurring switch) and the save,
 * SaveTransactionAction, which reads the form's states and closes the sheet through [onSaved]; the save button's
 * label is SaveButtonContent's.
 */
@Composable
fun AddTransactionSheet(viewModel: MainViewModel, transactionType: MutableState<String>, onSaved: () -> Unit) {
    val accounts by viewModel.accounts.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val session = viewModel.session.collectAsState()
    val accountsState = remember { mutableStateOf(emptyList<AccountEntity>()) }
    accountsState.value = accounts
    val sourceId = remember { mutableStateOf("") }
    val destinationId = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val merchant = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val categoryIds = remember { mutableStateOf(emptyList<String>()) }
    val labels = remember { mutableStateOf("") }
    val recurring = remember { mutableStateOf(false) }
    val occurredAt = remember { mutableStateOf<Long?>(null) }
    val split = remember { mutableStateOf(false) }
    val parentCategory = remember { mutableStateOf<String?>(null) }
    val categorySearch = remember { mutableStateOf("") }
    val categorySheet = remember { mutableStateOf(false) }
    val categoryExpanded = remember { mutableStateOf(false) }
    val categoryTree = remember { mutableStateOf(false) }
    // The first account stands selected until another is tapped.
    val source = accounts.firstOrNull { it.id == sourceId.value } ?: accounts.firstOrNull()
    val live = categories.filter { it.deletedAtEpochMs == null }
    val kind = if (transactionType.value == "INCOME") "INCOME" else "EXPENSE"
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((type, label) in listOf("EXPENSE" to "Expense", "INCOME" to "Income", "TRANSFER" to "Transfer")) {
                FilterChip(transactionType.value == type, { transactionType.value = type }, { Text(Strings.get(label)) })
            }
        }
        TransactionFormContent(
            merchant, occurredAt, ArrayList(accounts.filter { it.id != source?.id }), categoryIds.value.toSet(), emptyList(), null,
            accountsState, source?.id.orEmpty(), sourceId, session, transactionType, destinationId.value, destinationId,
            AutoRuleMatch(false), null, categoryIds, split, parentCategory, categorySearch, categorySheet, categoryExpanded,
            categoryTree, live.filter { it.kind == kind && it.parentCategoryId == null }, live.associateBy { it.id },
            live.filter { it.parentCategoryId != null }.groupBy { it.parentCategoryId!! }, amount, note, recurring,
        )
        val save = SaveTransactionAction(
            viewModel, source?.currency ?: viewModel.sessionState.value.baseCurrency, source?.id.orEmpty(), destinationId.value,
            null, null, onSaved, transactionType, amount, categoryIds, merchant, note, labels, recurring, occurredAt,
        )
        // The first commit's save label (SaveButtonContent): "Save Expense (amount)", "Repay <card>" for a transfer
        // into a card or loan.
        val currency = source?.currency ?: viewModel.sessionState.value.baseCurrency
        val amountMinor = CurrencyFormatter.parseMinorUnitsLocale(amount.value, currency) ?: 0L
        val label = SaveButtonContent(amountMinor, currency, accountsState, destinationId.value, transactionType)
        Button({ save() }, Modifier.fillMaxWidth(), enabled = source != null) {
            label(this, currentComposer, 0)
        }
    }
}
