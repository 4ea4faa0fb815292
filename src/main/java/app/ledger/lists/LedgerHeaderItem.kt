package app.ledger.lists

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity

/** The accounts list's header (LedgerListContent): an Add button running [onAdd]. */
class LedgerHeaderItem(private val kind: Int, private val onAdd: () -> Unit, private val onNudgeDismiss: () -> Unit) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Row(Modifier.padding(horizontal = 16.dp)) {
            TextButton(onClick = onAdd) { Text(Strings.localized("Add")) }
        }
    }
}

/** A row's stable key: an account's or transaction's id, else the row itself. */
class RowKeyLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(row: Any?): Any = when (row) {
        is AccountEntity -> row.id
        is TransactionEntity -> row.id
        else -> row ?: "null"
    }
}
