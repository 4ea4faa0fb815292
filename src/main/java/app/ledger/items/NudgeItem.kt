package app.ledger.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.Strings

/** The accounts list's nudge while nudges are off (LedgerListContent): a button that runs [onDismiss]. */
class NudgeItem(private val kind: Int, private val onDismiss: () -> Unit) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Row(Modifier.padding(horizontal = 16.dp)) {
            TextButton(onClick = onDismiss) { Text(Strings.localized("Dismiss")) }
        }
    }
}

/** A row's key in that list: [rowKey] of the row at the index. */
class IndexedKeyLambda(private val kind: Int, private val rowKey: (Any?) -> Any, private val rows: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = rowKey(rows[index])
}
