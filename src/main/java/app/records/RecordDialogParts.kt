package app.records

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.finance.CurrencyFormatter
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/** The repayment dialog's amount field (app/category/RecordDialogContent.kt): the typed text, sanitized for [currency], into [state]. */
class AmountChangeHandler(val currency: String, val state: MutableState<*>, val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        uncheckedCast<MutableState<Any?>>(state).value = CurrencyFormatter.sanitizeAmount(text, currency)
    }
}

/**
 * The convert dialog's confirm (RecordDialogContent, kind 2): hands [onConvert] the recipient and amount texts, the
 * [amount], the third field's text and `true`, with a completion that does nothing more (as RepaymentAction calls such a
 * callback).
 */
class ConvertConfirmAction(
    val recipient: MutableState<*>, val onConvert: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, val amount: Long,
    val amountText: MutableState<*>, val third: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        onConvert(recipient.value, amountText.value, amount, third.value, true, { Unit })
    }
}

private val cancelLabel: @Composable RowScope.() -> Unit = { Text(Strings.localize("Cancel")) }
private val convertLabel: @Composable RowScope.() -> Unit = { Text(Strings.localize("Convert")) }

/** The convert dialog's button labels (RecordDialogContent): Cancel and Convert. */
object RecordDialogSingletons {
    @JvmField val dismissLabel: ComposableLambda = composableLambdaInstance(-1, false, cancelLabel)
    @JvmField val confirmLabel: ComposableLambda = composableLambdaInstance(-2, false, convertLabel)
}
