/*
 * Draws a debt's repayment sheet inside a Compose restart group, then registers a restart lambda
 * holding the same arguments so Compose can redraw the group on its own. The sheet is a padded
 * column with a title, the person's name, a row of chips built from items, and right-aligned
 * Cancel and Confirm buttons. onItemClick is not used in drawing; it only reaches the restart
 * lambda.
 */
package app.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.localize
import app.ledger.model.DebtEntity
import app.raltezo.ui.uncheckedCast

/** Written from its restart lambda ChipListLambda, the only file that names it. */
object PaymentSheets {
    /**
     * The repayment sheet of [debt]: its person, one chip per entry of [items] (tapped: [onSelect]), then Cancel
     * ([onClear]) and Confirm Repayment ([onAdd]).
     */
    @JvmStatic
    fun repaymentSheet(
        debt: DebtEntity, items: ArrayList<*>, onSelect: functions.ActionCallback, onItemClick: Function2<*, *, *>,
        onAdd: functions.Action, onClear: functions.Action, composer: Composer, changed: Int,
    ) {
        // The sheet is drawn into the composer this returns, between this call and
        // endRestartGroup.
        val c = composer.startRestartGroup(-1702583409)
        val sheet: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(localize("Record Repayment"))
                Text(debt.personName)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each entry gets one chip, labelled by its toString(). An empty list leaves
                    // the row empty.
                    items.forEach { item -> AssistChip(onClick = { onSelect(item) }, label = { Text(item.toString()) }) }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onClear) { Text(localize("Cancel")) }
                    Button(onClick = onAdd) { Text(localize("Confirm Repayment")) }
                }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(sheet)(c, 0)
        // endRestartGroup returns null when nothing read in the group can invalidate it. Otherwise
        // the scope reruns ChipListLambda with the original arguments and changed flags.
        c.endRestartGroup()?.updateScope(uncheckedCast<(Composer, Int) -> Unit>(ChipListLambda(debt, items, onSelect, onItemClick, onAdd, onClear, changed, 0)))
    }
}
