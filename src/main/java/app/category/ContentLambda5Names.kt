package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.finance.UpiLinks
import app.finance.UpiQrCode
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.DebtEntity
import app.raltezo.ui.uncheckedCast
import app.finance.AccountTypes
import app.ledger.model.HoldingEntity
import app.ledger.model.TransactionEntity

// What app/category/ContentLambda5.kt reads that no file held: a holding's average buy price, whether a transaction's
// account hint names a credit card, the type chip's click and the holding editor's button.

/** The average buy price per unit, in minor units (the holding's avg_cost_minor). */
val HoldingEntity.averagePrice: Long get() = avgCostMinor

/** Whether the transaction's account hint is a credit card type (AccountTypes' CREDIT_CARD). */
val TransactionEntity.isCreditCard: Boolean get() = AccountTypes.normalize(accountHint) == "CREDIT_CARD"

/** A type chip's click (kind 0): the type becomes [tab] and the chosen category and subcategory are cleared. */
class CategoryPickerAction(
    private val tab: String, private val selectedType: MutableState<String?>, private val category: MutableState<Any?>,
    private val subcategory: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selectedType.value = tab
        category.value = null
        subcategory.value = null
    }
}

/** The holding editor's button (app/category/ContentLambda5.kt kind 6, kind 7): closes the editor ([first] and [second] cleared). */
class HoldingAction(
    private val holding: HoldingEntity, private val viewModel: app.ledger.actions.MainViewModel,
    private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        first.value = null
        second.value = null
    }
}

/** The category row's icon (ContentLambda5 kind 0) draws the category's icon key in its colour. */
val app.ledger.model.CategoryEntity.icon: String get() = iconKey
val app.ledger.model.CategoryEntity.color: String get() = colorHex

/** The round category icon ([CategoryIcon]) as lowered code calls it: [size] in dp. */
fun CategoryIcon(icon: String, color: String, size: Float, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { CategoryIcon(icon, color, size.toInt()) }
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
}

/**
 * A debt's ask-to-pay sheet (ContentLambda5 kind 2 restarts it): the title "Ask <person> for <[amountText]>" (ComposeLambda
 * kind 10), the UPI id field starting at [myUpiId] over the QR image of UpiLinks' link for the amount left (kind 11), Share
 * (CategoryScreenContent variant 1: StatefulAction hands the id to [onPersonUpi], then shares the QR and the message), Close.
 */
fun UpiQrSheet(debt: DebtEntity, myUpiId: String?, amountText: String?, onPersonUpi: Function1<Any?, Unit>, onClose: Function0<Unit>,
    composer: Composer, changed: Int) = restartGroup(composer, -1193418546, ContentLambda5(debt, myUpiId, amountText, onPersonUpi, onClose, 2)) {
    val context = LocalContext.current
    val upi = remember(debt.id) { mutableStateOf<Any?>(myUpiId ?: "") }
    val link = UpiLinks.buildUpiLink(debt.remainingAmountMinor, upi.value as String, "", debt.note)
    val qr = remember(link) { link?.let { UpiQrCode.bitmap(it) } }
    AlertDialog(
        onDismissRequest = { onClose() },
        title = uncheckedCast<@Composable () -> Unit>(app.layout.ComposeLambda(10, debt, amountText)),
        text = uncheckedCast<@Composable () -> Unit>(app.layout.ComposeLambda(11, upi, qr)),
        confirmButton = uncheckedCast<@Composable () -> Unit>(CategoryScreenContent(context, qr, debt, upi, amountText, onPersonUpi)),
        dismissButton = { TextButton(onClose) { Text(Strings.translate("Close")) } },
    )
}

/** A header of four texts (DashboardScreenKt.summaryHeader, ContentLambda5 kind 5 restarts it); a tap runs [onClick]. */
fun summaryHeaderContent(first: String?, second: String?, third: String?, fourth: String?, onClick: Function0<Unit>, composer: Composer,
    changed: Int) = restartGroup(composer, 1468390402, ContentLambda5(first, second, third, fourth, onClick, 5)) {
    Column(Modifier.clickable { onClick() }) { listOfNotNull(first, second, third, fourth).forEach { Text(it) } }
}

/** The selection bar (DashboardScreenKt.selectionBar, ContentLambda5 kind 4 restarts it): how many are selected. */
fun selectionBarContent(viewModel: MainViewModel, selected: Set<String>, ids: List<String>, onClose: Function0<Unit>,
    onSelectAll: Function1<Any?, Unit>, composer: Composer, changed: Int) =
    restartGroup(composer, -853113070, ContentLambda5(viewModel, selected, ids, onClose, onSelectAll, 4)) {
        Text(Strings.translate("%s selected", selected.size))
    }

/** A report's header (ReportComponentsKt.reportHeader, ContentLambda5 kind 7 restarts it): the two texts, tapped for
 * [onFirst] and [onSecond], and the items. */
fun reportHeaderContent(first: String?, second: String?, items: List<String>, onFirst: Function0<Unit>, onSecond: Function0<Unit>,
    composer: Composer, changed: Int) = restartGroup(composer, 2041556307, ContentLambda5(first, second, items, onFirst, onSecond, 7)) {
    Row {
        first?.let { Text(it, Modifier.clickable { onFirst() }) }
        second?.let { Text(it, Modifier.clickable { onSecond() }) }
        items.forEach { Text(it) }
    }
}
