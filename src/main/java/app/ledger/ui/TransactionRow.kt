package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.CurrencyFormatter
import app.finance.DueItem
import app.finance.ItemSource
import app.language.Strings.tr
import app.ledger.model.ReminderEntity
import app.raltezo.ui.uncheckedCast

/**
 * A due item's row on the dates screen (TransactionRowContent variant 0): title, due label and amount (masked when
 * [hideBalances]), the whole row clickable, and "Mark done" where [onReminder] is given.
 */
fun TransactionRow(item: DueItem, hideBalances: Boolean, onClick: Function0<*>, onReminder: Function0<*>?, composer: Composer, changed: Int) {
    val row: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.title)
                Text(formatDueLabel(item))
            }
            Text(CurrencyFormatter.formatMoney(item.amountMinor, item.currency, masked = hideBalances))
            if (onReminder != null) TextButton({ onReminder() }) { Text(tr("Mark done")) }
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
}

/**
 * A due item's click (TransactionRowContent variant 0): a reminder opens its edit form (the reminder of [reminders]
 * with the item's id goes into [editing]); planned payments, debts and goals open their screens.
 */
class TransactionRowClickAction(
    private val item: DueItem, private val onOpenPlanned: Function0<*>, private val onOpenDebts: Function0<*>,
    private val onOpenGoals: Function0<*>, private val reminders: State<*>, private val editing: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        when (item.source) {
            ItemSource.PLANNED -> onOpenPlanned()
            ItemSource.DEBT -> onOpenDebts()
            ItemSource.GOAL -> onOpenGoals()
            ItemSource.REMINDER -> uncheckedCast<MutableState<Any?>>(editing).value =
                (reminders.value as List<*>).firstOrNull { (it as ReminderEntity).id == item.sourceId }
        }
    }
}
