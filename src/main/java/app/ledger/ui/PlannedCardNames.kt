package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.viewModelScope
import app.finance.CurrencyFormatter
import app.finance.FinanceUtils
import app.ledger.actions.MainViewModel
import app.ledger.actions.setPlannedAutoPay
import app.ledger.model.PlannedPaymentEntity
import app.theme.AppTheme
import app.theme.localColors
import kotlinx.coroutines.launch
import app.ledger.actions.syncRepository
import app.ledger.actions.database
import app.ledger.actions.app

/*
 * Members the planned payment card (PaymentCardContent3) calls and nothing held. Mark paid records the bill's
 * payment through PlannedActionInvoker and PlannedPaymentCoroutine (booked from its account, next due date moved
 * on); Skip only moves it on and Catch up books every occurrence already past (SyncEngine.setPlannedPaymentCompleted);
 * Auto-pay is the bill's own flag (LedgerActionCoroutine.setPlannedAutoPay).
 */

/** Mark paid: PlannedActionInvoker's convert, PlannedPaymentCoroutine recording the bill's payment. */
fun MainViewModel.markPaid(card: PlannedPaymentEntity) {
    PlannedActionInvoker(this, card, 1).invoke()
}

fun MainViewModel.skip(card: PlannedPaymentEntity) = setPlannedCompleted(card.id, false)

fun MainViewModel.catchUp(card: PlannedPaymentEntity) {
    val missed = FinanceUtils.occurrencesBeforeToday(card, System.currentTimeMillis()).size
    viewModelScope.launch { repeat(missed) { syncRepository.setPlannedPaymentCompleted(card.id, true) } }
}

fun MainViewModel.setAutoPay(card: PlannedPaymentEntity, enabled: Boolean) {
    viewModelScope.launch { setPlannedAutoPay(card.id, enabled) }
}

/** The card's Delete: the payment the budgets screen's delete prompt is about. */
fun MainViewModel.selectPayment(card: PlannedPaymentEntity) {
    selectedPayment.value = card
}

/** [CurrencyFormatter.formatMoney] under the argument names the card passes. */
fun CurrencyFormatter.formatMoney(minor: Long, currency: String, signed: Boolean, hideValue: Boolean): String =
    formatMoney(minor, currency, showSign = signed, masked = hideValue)

@Composable
fun AppTheme.positive(): Color = localColors.current.subtle

@Composable
fun AppTheme.negative(): Color = localColors.current.container

/** Amounts in tabular figures, so the columns of a list line up. */
val AppTheme.amountTextStyle: TextStyle get() = TextStyle(fontFeatureSettings = "tnum")
