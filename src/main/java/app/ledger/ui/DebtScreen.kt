/*
 * Draws a debt's detail panel inside a restart group. restartGroup receives the group key and a
 * CategoryScreenContent built from every parameter with variant 5, and its body shows the person's
 * name above a Close button and a Delete button.
 */
@file:JvmName("DebtScreenKt")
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
import app.ledger.model.DebtEntity

/** A debt's details (restart lambda: app/category/CategoryScreenContent.java's last variant): the person, Close and Delete. */
fun DebtDetails(debt: DebtEntity, currencyCode: String, transactions: List<*>, onClose: () -> Any?,
    onMarkSettled: Function7<*, *, *, *, *, *, *, *>, onDelete: (Any?) -> Any?, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d060c, CategoryScreenContent(debt, currencyCode, transactions, onClose, onMarkSettled, onDelete, changed, 5)) {
        Column {
            Text(debt.personName)
            Row {
                // Close runs onClose with no argument, and its label goes through Strings.tr.
                TextButton({ onClose() }) { Text(Strings.tr("Close")) }
                // Delete hands the whole debt entity to onDelete, not its id.
                TextButton({ onDelete(debt) }) { Text(Strings.tr("Delete")) }
            }
        }
    }
