package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ledger.model.DebtEntity
import app.ledger.ui.DebtCardItem
import app.raltezo.ui.uncheckedCast
import java.text.SimpleDateFormat

/**
 * The debts list's rows as LazyListBuilder builds them (its nine-argument `SplitItemRenderer`): the debt at the index
 * is a DebtCard, named by [labels] when they hold its person; [settleTarget], [paymentTarget] and [paymentIsCollect]
 * are the card's repayment and payment states. [editingDebtId] and [showSheet] belong to the list's form.
 */
@Suppress("UNUSED_PARAMETER")
fun SplitItemRenderer(
    items: List<Any>, labels: Map<Any?, Any?>, editingDebtId: MutableState<Any?>, showSheet: MutableState<Any?>,
    settleTarget: MutableState<Any?>, paymentTarget: MutableState<Any?>, dateFormat: SimpleDateFormat, showSymbol: Boolean,
    paymentIsCollect: MutableState<Any?>,
): (Any?, Any?, Any?, Any?) -> Any? = { _, index, composer, _ ->
    val debt = items[index as Int] as DebtEntity
    val paid = debt.totalAmountMinor - debt.remainingAmountMinor
    val progress = if (debt.totalAmountMinor > 0L) paid.toFloat() / debt.totalAmountMinor else 0f
    val card: @Composable () -> Unit = {
        DebtCardItem(
            debt, labels[debt.personName] as? String ?: debt.personName, debt.remainingAmountMinor, progress, debt.status == "CLOSED",
            debt.direction == "LENT", dateFormat, showSymbol, uncheckedCast(settleTarget), uncheckedCast(paymentTarget), uncheckedCast(paymentIsCollect),
        )
    }
    uncheckedCast<(Composer, Int) -> Unit>(card)(composer as Composer, 0)
    Unit
}
