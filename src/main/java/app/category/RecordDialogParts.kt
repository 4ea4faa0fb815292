package app.category

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.raltezo.ui.uncheckedCast

/** The pay dialog's (RecordDialogContent) debt amount. */
internal val DebtEntity.amount: Long get() = totalAmountMinor

/** An account chip's tap (RecordDialogContent): the account's id goes into [state]. */
class AccountSelection(val account: AccountEntity, val state: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = account.id
    }
}

/** The repayment amount field's label (RecordDialogContent, kind 6): "Amount (currency)". */
class TextLabel(val kind: Int, val currency: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = { Text(Strings.localize("Amount (%s)", currency)) }
        uncheckedCast<(Composer, Int) -> Unit>(label)(composer, 0)
    }
}
