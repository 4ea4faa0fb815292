package app.ledger.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ledger.actions.AppViewModel
import app.ledger.model.Payment
import app.ledger.model.Rule
import app.raltezo.ui.uncheckedCast

/** A payment's text as captured (its note) and its account, as PaymentReviewSection reads them. */
val Payment.text: String get() = note
val Payment.account: String get() = accountId

/** The card's list of payments to review (PaymentReviewSection): each pending payment's merchant and the label of the rule it matched. */
class YourPaymentsContent(
    private val pending: List<Triple<Payment, Rule, Boolean>>, private val payments: State<*>, private val enabled: Boolean,
    private val matches: Map<String, Triple<Payment, Rule, Boolean>>, private val amounts: MutableState<*>, private val counts: MutableState<*>,
    private val viewModel: AppViewModel, private val selection: MutableState<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val rows: @Composable () -> Unit = { pending.forEach { (payment, rule, _) -> Text("${payment.merchant} \u2192 ${rule.targetLabel}") } }
        uncheckedCast<(Composer, Int) -> Unit>(rows)(composer, 0)
    }
}
