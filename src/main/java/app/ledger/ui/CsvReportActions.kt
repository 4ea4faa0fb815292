package app.ledger.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import app.finance.AccountBalanceRow
import app.finance.AnalyticsCalculator
import app.finance.FinanceUtils
import app.language.LanguageManager
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.TransactionEntity
import java.util.Locale
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.budget.CurrencyFormatter
import app.finance.AnalyticsBundle
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.raltezo.ui.uncheckedCast

// The own pieces app/ledger/ui/CashFlowReportItem.kt names in its package, written from what it passes and reads.

/** Whether a transaction counts in the reports ("OUT_OF_SCOPE" transfers are left out, as CategoryTree tags them). */
val TransactionEntity.reportingScope: String get() = sourceTag

val AccountBalanceRow.accountName: String get() = name

fun FinanceUtils.scaleMinor(quantity: Double, priceMinor: Long): Long = AnalyticsCalculator.scaledMinor(quantity, priceMinor)

fun Strings.currentLocale(): Locale = LanguageManager.currentLocale

private val reportNames = listOf("cash_flow", "income_expense", "assets")
private val shareTitles = listOf("Share cash flow report", "Share income and expense statement", "Share assets statement")

/** A report card's "Save CSV": the CSV parked in [pending] and the document picker opened (launchCsvSave). */
class ExportCsvAction(
    val csv: String, val launcher: ManagedActivityResultLauncher<*, *>, val stamp: String, val pending: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = launchCsvExport(launcher as ManagedActivityResultLauncher<String, Uri?>, stamp,
        pending as MutableState<String?>, reportNames[kind], csv)
}

/** A report card's "Share": the CSV shared through the view model (shareCsv). */
class ShareCsvAction(
    val csv: String, val viewModel: MainViewModel, val stamp: String, val scope: LazyItemScope, val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() =
        exportCsv(viewModel, stamp, scope, context, Strings.localized(shareTitles[kind]), reportNames[kind], csv)
}

/** The reports card under the dashboard tabs' name for it (DashboardTabsContent's reports section), over its states. */
fun ReportsContent(
    nowMs: Long, report: AnalyticsBundle, currency: String, transactions: List<*>, categories: MutableState<*>,
    accounts: MutableState<*>, holdings: MutableState<*>, formatter: CurrencyFormatter, launcher: ManagedActivityResultLauncher<*, *>,
    viewModel: MainViewModel, context: Context, pendingCsv: MutableState<*>,
) = CashFlowReportItem(nowMs, report, currency, uncheckedCast(transactions), uncheckedCast(categories), uncheckedCast(accounts),
    uncheckedCast(holdings), formatter, launcher, viewModel, context, uncheckedCast(pendingCsv))
