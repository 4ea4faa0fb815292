/*
 * Builds three CSV reports from an analytics bundle, the transaction list and state-held
 * categories, accounts and holdings: cash flow, income and expense detail, and assets and net
 * worth. It then lays out a 16dp-spaced column of three section cards, each with an export action
 * and a share action for its CSV. Every CSV string, the in-period record count and all six actions
 * are cached in the composer's remembered slots. Each is rebuilt only when an input it was built
 * from changes. The slots are read in a fixed order on every run, so the
 * rememberedValue/updateRememberedValue pairs must stay unconditional and in this sequence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ledger.ui

import c1.*
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.budget.CurrencyFormatter
import app.budget.showSectionCard
import app.finance.AnalyticsBundle
import app.finance.CurrencyRates
import app.finance.FinanceUtils
import app.finance.RecordComparator
import app.finance.collectLabels
import app.finance.countLabel
import app.finance.csvQuoteField
import app.finance.formatMinorAmount
import app.language.Strings
import app.language.localized
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.TransactionEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * categories, accounts and holdings are read through .value during composition, so changes to them
 * recompose this item. messageState is never read here; it is only handed to the export actions.
 */
class CashFlowReportItem(
    val timestamp: Long,
    val bundle: AnalyticsBundle,
    val currency: String,
    val transactions: List<TransactionEntity>,
    val categories: MutableState<List<CategoryEntity>>,
    val accounts: MutableState<List<AccountEntity>>,
    val holdings: MutableState<List<HoldingEntity>>,
    val amountFormatter: CurrencyFormatter,
    val exportLauncher: ManagedActivityResultLauncher<*, *>,
    val shareLauncher: MainViewModel,
    val context: Context,
    val messageState: MutableState<String>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        var dirty = flags
        // If flags carries no verdict on scope under mask 6, the code asks the composer and stores
        // 4 (changed) or 2 (unchanged). The share actions below test for 4 so that a new scope
        // rebuilds them.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            val currentTimestamp = timestamp
            // The yyyyMMdd stamp goes into every action. Two timestamps on the same calendar day
            // format to the same string, so composer.changed(reportDate) stays false and the
            // actions are kept.
            val reportDateFmt = SimpleDateFormat("yyyyMMdd", Strings.currentLocale())
            val reportDate = reportDateFmt.format(Date(currentTimestamp))
            // 1. Cash Flow Statement CSV
            val b = bundle
            val cur = currency
            var cashflowCsv = composer.rememberedValue()
            // Kotlin's or on Booleans does not short-circuit, so every composer.changed call runs
            // and records its value in its slot. Switching to || would skip later calls and
            // misalign the slots.
            if ((composer.changed(b) or composer.changed(cur)) || cashflowCsv === Composer.Empty) {
                cashflowCsv = buildString {
                    append("Report,RalteZo Cash Flow Statement\n")
                    append("Period,${b.range.label.csvQuoteField()}\n")
                    append("Currency,$cur\n")
                    append("Total Inflow,${b.periodInflowMinor.formatMinorAmount(cur)}\n")
                    append("Total Outflow,${b.periodOutflowMinor.formatMinorAmount(cur)}\n")
                    append("Net Cash Flow,${b.periodNetMinor.formatMinorAmount(cur)}\n")
                    // The trailing blank line separates the summary block from the bucket table
                    // that follows.
                    append("Savings Rate %,${b.periodSavingsRatePct}%\n\n")
                    append("Bucket,Inflow (${cur}),Outflow (${cur}),Net Cash Flow (${cur})\n")
                    // One row per bucket. An empty cashFlowBuckets list leaves only the header
                    // row.
                    for (bucket in b.cashFlowBuckets) {
                        append(bucket.label.csvQuoteField())
                        append(',')
                        append(bucket.inflowMinor.formatMinorAmount(cur))
                        append(',')
                        append(bucket.outflowMinor.formatMinorAmount(cur))
                        append(',')
                        append(bucket.netMinor.formatMinorAmount(cur))
                        append('\n')
                    }
                }
                composer.updateRememberedValue(cashflowCsv)
            }
            // The slot only ever holds the String written in the block above, so this cast
            // recovers it.
            val cashflowCsvCaptured = cashflowCsv as String

            // 2. Income and Expense Statement CSV (detailed transaction dump)
            val catsList = categories.value
            val accsList = accounts.value
            val txAll = transactions
            var incExpCsv = composer.rememberedValue()
            // The key also covers the transaction, category and account lists, because row text
            // depends on all of them.
            if ((composer.changed(b) or composer.changed(txAll) or composer.changed(catsList) or
                    composer.changed(accsList) or composer.changed(cur)) || incExpCsv === Composer.Empty
            ) {
                val range = b.range
                // associateBy keeps the last entry for a repeated id, so a duplicate category or
                // account id resolves to the later name.
                val catMap = categories.value.associateBy { it.id }
                val accMap = accounts.value.associateBy { it.id }
                // Row timestamps use a fixed Locale.US pattern, while reportDate uses
                // Strings.currentLocale().
                val tfmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                incExpCsv = buildString {
                    append("Report,RalteZo Income & Expense Statement\n")
                    append("Period,${range.label.csvQuoteField()}\n")
                    append("Currency,$cur\n")
                    append("Income Total,${b.periodInflowMinor.formatMinorAmount(cur)}\n")
                    append("Expense Total,${b.periodOutflowMinor.formatMinorAmount(cur)}\n")
                    append("Net Surplus,${b.periodNetMinor.formatMinorAmount(cur)}\n\n")
                    append("Date,Type,Merchant,Category,Account,Amount ($cur),Original Currency,Labels,Note\n")
                    // A row needs three things: not deleted, reportingScope other than
                    // "OUT_OF_SCOPE", and occurredAtEpochMs within the range. Both range ends are
                    // inclusive, so a record at exactly endEpochMs is kept.
                    val filtered = txAll.filter { it.deletedAtEpochMs == null && it.reportingScope != "OUT_OF_SCOPE" && it.occurredAtEpochMs in range.startEpochMs..range.endEpochMs }
                    for (tx in filtered.sortedWith(RecordComparator(15))) {
                        // The Amount column holds the value converted into cur. The Original
                        // Currency column keeps tx.currency.
                        val amountInCur = CurrencyRates.convert(tx.amountMinor, tx.currency, cur)
                        val labels = tx.collectLabels()
                        // Label ids with no matching category are dropped. For example, labels [a,
                        // b] where only a maps to "Food" give "Food". If none map, the string is
                        // blank and becomes "Uncategorized".
                        val catNames = labels.mapNotNull { catMap[it]?.name }
                        val catStr = catNames.joinToString(" | ").ifBlank { "Uncategorized" }
                        // An account id missing from accMap is written as the raw id.
                        val accName = accMap[tx.accountId]?.name ?: tx.accountId
                        append(tfmt.format(Date(tx.occurredAtEpochMs)).csvQuoteField())
                        append(',')
                        append(tx.txType.csvQuoteField())
                        append(',')
                        append(tx.merchant.csvQuoteField())
                        append(',')
                        append(catStr.csvQuoteField())
                        append(',')
                        append(accName.csvQuoteField())
                        append(',')
                        append(amountInCur.formatMinorAmount(cur))
                        append(',')
                        append(tx.currency.csvQuoteField())
                        append(',')
                        // The raw labelsCsv is written beside the resolved category names, so
                        // unmatched label ids still appear in the export.
                        append(tx.labelsCsv.csvQuoteField())
                        append(',')
                        append(tx.note.csvQuoteField())
                        append('\n')
                    }
                }
                composer.updateRememberedValue(incExpCsv)
            }
            val incExpCsvCaptured = incExpCsv as String

            // 3. Assets CSV (Account balances and investment holdings)
            val holdingsList = holdings.value
            var assetsCsv = composer.rememberedValue()
            // Account rows come from the bundle and holding rows from holdings state, so the key
            // covers both.
            if ((composer.changed(b) or composer.changed(holdingsList) or composer.changed(cur)) || assetsCsv === Composer.Empty) {
                val currentHoldings = holdings.value
                assetsCsv = buildString {
                    append("Report,RalteZo Financial Assets & Net Worth Statement\n")
                    append("Currency,$cur\n")
                    val extras = b.financialHealth
                    append("Liquid Cash & Bank Assets,${extras.liquidAssetsMinor.formatMinorAmount(cur)}\n")
                    append("Investments Portfolio,${extras.investmentValueMinor.formatMinorAmount(cur)}\n")
                    append("Total Gross Assets,${extras.totalGrossAssetsMinor.formatMinorAmount(cur)}\n")
                    append("Total Liabilities (Cards & Loans),${extras.totalLiabilitiesMinor.formatMinorAmount(cur)}\n")
                    append("Net Worth (accounts),${extras.netWorthMinor.formatMinorAmount(cur)}\n")
                    append("Net Worth with investments,${extras.netWorthWithInvestmentsMinor.formatMinorAmount(cur)}\n\n")
                    append("Section,Item Name,Type / Class,Currency,Native Balance,Value ($cur)\n")
                    // The native balance is formatted in the account's own currency, and the value
                    // column in cur.
                    for (a in b.accountBalances) {
                        append("Account,")
                        append(a.accountName.csvQuoteField())
                        append(',')
                        append(a.typeLabel.csvQuoteField())
                        append(',')
                        append(a.currency.csvQuoteField())
                        append(',')
                        append(a.nativeBalanceMinor.formatMinorAmount(a.currency))
                        append(',')
                        append(a.baseBalanceMinor.formatMinorAmount(cur))
                        append('\n')
                    }
                    // Only holdings that are not deleted and have a positive quantity are listed.
                    // scaleMinor gives the value in the holding's currency, and
                    // CurrencyRates.convert then gives the value in cur.
                    for (h in currentHoldings.filter { it.deletedAtEpochMs == null && it.quantity > 0.0 }) {
                        val baseValueMinor = FinanceUtils.scaleMinor(h.quantity, h.currentPriceMinor)
                        val amountInCurMinor = CurrencyRates.convert(baseValueMinor, h.currency, cur)
                        append("Holding,")
                        append("${h.symbol} (${h.name})".csvQuoteField())
                        append(',')
                        append(h.assetClass.csvQuoteField())
                        append(',')
                        append(h.currency.csvQuoteField())
                        append(',')
                        append(baseValueMinor.formatMinorAmount(h.currency))
                        append(',')
                        append(amountInCurMinor.formatMinorAmount(cur))
                        append('\n')
                    }
                }
                composer.updateRememberedValue(assetsCsv)
            }
            val assetsCsvCaptured = assetsCsv as String

            // Records of the period, rebuilt when the transactions or the range change
            val range = b.range
            var txCount = composer.rememberedValue()
            // This count uses the same predicate as the income and expense rows, so the subtitle
            // matches the row count. For example, three in-range records plus one deleted one give
            // 3.
            if ((composer.changed(txAll) or composer.changed(range)) || txCount === Composer.Empty) {
                txCount = txAll.count { it.deletedAtEpochMs == null && it.reportingScope != "OUT_OF_SCOPE" && it.occurredAtEpochMs in range.startEpochMs..range.endEpochMs }
                composer.updateRememberedValue(txCount)
            }
            val txCountCaptured = (txCount as Number).toInt()
            // This count is not cached and is recomputed on every run, using the same filter as
            // the holding rows in the assets CSV.
            val holdingsCountCaptured = holdings.value.count { it.deletedAtEpochMs == null && it.quantity > 0.0 }
            val bCaptured = b
            val health = bCaptured.financialHealth

            // Render UI Sections inside a column spaced by 16dp
            val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(Modifier)
            val factory = ComposeUiNode.Constructor
            // The column node is reused when present. createNode runs only while the composer is
            // inserting; otherwise useNode takes the existing one. endNode at the end closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Measure policy, composition locals, key hash and modifier are written into the node
            // through Updater before any child content is emitted.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            c1.s_2.z(composer, s2.g_2.h)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // Section 1: Cash Flow Statement
            val cashflowTitle = localized("Cash flow report")
            val cashflowSub = localized(range.label)
            val summaryCashflow = listOf(
                localized("Income") to amountFormatter.formatAmount(bCaptured.periodInflowMinor),
                localized("Spending") to amountFormatter.formatAmount(bCaptured.periodOutflowMinor),
                localized("Net") to amountFormatter.formatSignedAmount(bCaptured.periodNetMinor)
            )
            var cashflowExport = composer.rememberedValue()
            // changedInstance compares the launcher by identity. The action is also rebuilt when
            // the stamp or the CSV text changes. The index 0 tells ExportCsvAction which report it
            // holds.
            if ((composer.changedInstance(exportLauncher) or composer.changed(reportDate) or
                    composer.changed(cashflowCsvCaptured)) || cashflowExport === Composer.Empty
            ) {
                cashflowExport = ExportCsvAction(cashflowCsvCaptured, exportLauncher, reportDate, messageState, 0)
                composer.updateRememberedValue(cashflowExport)
            }
            var cashflowShare = composer.rememberedValue()
            // Share actions also capture scope and context, so they are rebuilt when dirty records
            // a changed scope (value 4) or when the context instance changes.
            if ((composer.changedInstance(shareLauncher) or composer.changed(reportDate) or ((dirty and 14) == 4) or
                    composer.changedInstance(context) or composer.changed(cashflowCsvCaptured)) || cashflowShare === Composer.Empty
            ) {
                cashflowShare = ShareCsvAction(cashflowCsvCaptured, shareLauncher, reportDate, scope, context, 0)
                composer.updateRememberedValue(cashflowShare)
            }
            // rememberedValue returns Any?, so the cached actions are cast back to () -> Unit for
            // showSectionCard.
            @Suppress("UNCHECKED_CAST")
            showSectionCard(
                cashflowTitle,
                cashflowSub,
                summaryCashflow,
                cashflowExport as () -> Unit,
                cashflowShare as () -> Unit,
                composer,
                0
            )

            // Section 2: Income and Expense Statement
            val stmtTitle = localized("Income and expense statement")
            // The subtitle joins the localized range label and the record count with a bullet, for
            // example the label followed by countLabel(3, "record").
            val stmtSub = "${localized(range.label)} \u2022 ${countLabel(txCountCaptured, "record")}"
            val stmtSummary = listOf(
                localized("Income") to amountFormatter.formatAmount(bCaptured.periodInflowMinor),
                localized("Expenses") to amountFormatter.formatAmount(bCaptured.periodOutflowMinor),
                localized("Saved") to if (bCaptured.periodInflowMinor > 0L) "${bCaptured.periodSavingsRatePct}%" else "\u2014"
            )
            var stmtExport = composer.rememberedValue()
            if ((composer.changedInstance(exportLauncher) or composer.changed(reportDate) or
                    composer.changed(incExpCsvCaptured)) || stmtExport === Composer.Empty
            ) {
                stmtExport = ExportCsvAction(incExpCsvCaptured, exportLauncher, reportDate, messageState, 1)
                composer.updateRememberedValue(stmtExport)
            }
            var stmtShare = composer.rememberedValue()
            if ((composer.changedInstance(shareLauncher) or composer.changed(reportDate) or ((dirty and 14) == 4) or
                    composer.changedInstance(context) or composer.changed(incExpCsvCaptured)) || stmtShare === Composer.Empty
            ) {
                stmtShare = ShareCsvAction(incExpCsvCaptured, shareLauncher, reportDate, scope, context, 1)
                composer.updateRememberedValue(stmtShare)
            }
            @Suppress("UNCHECKED_CAST")
            showSectionCard(
                stmtTitle,
                stmtSub,
                stmtSummary,
                stmtExport as () -> Unit,
                stmtShare as () -> Unit,
                composer,
                0
            )

            // Section 3: Assets Statement
            val assetTitle = localized("Assets and net worth")
            // The account count comes from bundle balances, and the holding count from the
            // filtered holdings state.
            val assetSub = "${countLabel(bCaptured.accountBalances.size, "account")} \u2022 ${countLabel(holdingsCountCaptured, "holding")}"
            val assetSummary = listOf(
                localized("Cash and bank") to amountFormatter.formatAmount(health.liquidAssetsMinor),
                localized("Investments and insurance") to amountFormatter.formatAmount(health.investmentValueMinor),
                localized("Net worth") to amountFormatter.formatAmount(health.netWorthMinor)
            )
            var assetExport = composer.rememberedValue()
            if ((composer.changedInstance(exportLauncher) or composer.changed(reportDate) or
                    composer.changed(assetsCsvCaptured)) || assetExport === Composer.Empty
            ) {
                assetExport = ExportCsvAction(assetsCsvCaptured, exportLauncher, reportDate, messageState, 2)
                composer.updateRememberedValue(assetExport)
            }
            var assetShare = composer.rememberedValue()
            if ((composer.changedInstance(shareLauncher) or composer.changed(reportDate) or ((dirty and 14) == 4) or
                    composer.changedInstance(context) or composer.changed(assetsCsvCaptured)) || assetShare === Composer.Empty
            ) {
                // The index 2 matches the assets export action, pairing both actions with the
                // third report.
                val shareAction = ShareCsvAction(assetsCsvCaptured, shareLauncher, reportDate, scope, context, 2)
                composer.updateRememberedValue(shareAction)
                assetShare = shareAction
            }
            @Suppress("UNCHECKED_CAST")
            showSectionCard(
                assetTitle,
                assetSub,
                assetSummary,
                assetExport as () -> Unit,
                assetShare as () -> Unit,
                composer,
                0
            )
            // Closes the node opened by startReusableNode, after all three cards have been emitted
            // as its children.
            composer.endNode()
        } else {
            // When shouldExecute reports nothing to run, the whole column and its cached values
            // are left as they were.
            composer.skipToGroupEnd()
        }
    }

}
