package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

// The account detail sheet's (AccountDetailSheet) own pieces, written from its calls.

/**
 * A detail sheet button's tap: hands [account] to [state], the screen's pending edit (kind 3), limit edit (4),
 * repayment (5) or deletion (6), whose dialog then opens.
 */
class AccountSheetAction(val account: AccountEntity, val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = account
    }
}

/**
 * The detail sheet's recent activity card: one row per record of [records] (merchant or note, its day in
 * [dateFormat], the amount signed as it moves [account]'s balance), amounts masked when [hideAmounts].
 */
class ActivityListContent(
    val records: List<*>,
    val account: AccountEntity,
    val hideAmounts: Boolean,
    val dateFormat: SimpleDateFormat,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val list: @Composable () -> Unit = {
            Column {
                records.forEachIndexed { index, record ->
                    val tx = record as TransactionEntity
                    if (index > 0) HorizontalDivider(color = AppTheme.divider)
                    val incoming = tx.txType == "INCOME" || (tx.txType == "TRANSFER" && tx.transferAccountId == account.id)
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)) {
                        Column(Modifier.weight(1f)) {
                            Text(tx.merchant.ifBlank { tx.note }, color = AppTheme.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                            Text(dateFormat.format(Date(tx.occurredAtEpochMs)), color = AppTheme.textMuted, fontSize = 11.sp)
                        }
                        Text(
                            CurrencyFormatter.formatMoney(if (incoming) abs(tx.amountMinor) else -abs(tx.amountMinor), tx.currency, true, hideAmounts),
                            color = if (incoming) AppTheme.income else AppTheme.expense, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(list)(composer, 0)
    }
}
