/*
 * Draws a record's details inside a restart group keyed by a CategoryScreenContent that carries
 * every argument, so the group can redraw with the same inputs: a line with the transaction count
 * and currency, then Close and Delete buttons.
 */
@file:JvmName("RecordScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.category.CategoryScreenContent
import app.category.restartGroup
import app.language.Strings
import app.ledger.model.RecordEntity

/** A record's details (restart lambda: app/category/CategoryScreenContent.java variant 3): its [transactions] count, Close and Delete. */
fun RecordDetails(record: RecordEntity, currencyCode: String, transactions: List<*>, onClose: () -> Any?,
    onMarkSettled: Function7<*, *, *, *, *, *, *, *>, onDelete: (Any?) -> Any?, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d060b, CategoryScreenContent(record, currencyCode, transactions, onClose, onMarkSettled, onDelete, changed, 3)) {
        Column {
            // Shows only the count, not the transactions themselves; three transactions in USD
            // read "3 · USD".
            Text("${transactions.size} · $currencyCode")
            Row {
                TextButton({ onClose() }) { Text(Strings.tr("Close")) }
                // Hands the whole record to onDelete, not its id.
                TextButton({ onDelete(record) }) { Text(Strings.tr("Delete")) }
            }
        }
    }
