package app.finance

import app.ledger.model.CategoryEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity

// The names ReportBuilder calls the report pieces and helpers by, joined to the classes that hold them.

typealias AssetSummary = AccountSummaryMetrics
typealias ShareItem = BreakdownItem
typealias TransactionFilter = CategoryTree

val AccountSummaryMetrics.netWorth: Long get() = netWorthMinor
val PortfolioSummary.marketValueMinor: Long get() = totalValueMinor
val PlannedPaymentEntity.nextDueEpochMs: Long get() = nextDueAtEpochMs
val RawEvent.dueAtEpochMs: Long get() = dueMs

val BucketSlot.startEpochMs: Long get() = startMs
val BucketSlot.endEpochMs: Long get() = endMs
val BucketSlot.label: String get() = key
var BucketSlot.incomeMinor: Long
    get() = inflow
    set(value) { inflow = value }
var BucketSlot.expenseMinor: Long
    get() = outflow
    set(value) { outflow = value }

fun AccountTypes.isCreditLike(accountType: String): Boolean = isCreditAccount(accountType)

/** [mask] is R8's default-argument mask of isDueNow's call. */
fun CategoryTree.isCounted(tx: TransactionEntity, nowMs: Long, mask: Int): Boolean = isDueNow(tx, nowMs)

fun LedgerUtils.categoryIdsOf(transaction: TransactionEntity): ArrayList<String> = collectLabels(transaction)
fun LedgerUtils.splitAmount(totalMinor: Long, labels: List<String>): List<Pair<String?, Long>> = splitAmountEvenly(totalMinor, labels)
fun LedgerUtils.resolveCategory(id: String?, categories: Map<String, CategoryEntity>): CategoryEntity? = resolveRootNode(id, categories)
val LedgerUtils.needCategoryIds: Set<String> get() = fixedCategoryIds
val LedgerUtils.needKeywords: Regex get() = essentialsPattern

/** [kind] is R8's lambda-group index (1: the date-range filter). */
fun DateRangeFilter(kind: Int, minTimestampEpochMs: Long, maxTimestampEpochMs: Long) =
    DateRangeFilter(minTimestampEpochMs, maxTimestampEpochMs)

/** A category's net row under the name ReportBuilder builds it by. */
fun BreakdownItem(id: String, name: String, colorHex: String, inflow: Long, outflow: Long, net: Long, txCount: Int) =
    CategoryNetBalanceRow(id, name, colorHex, inflow, outflow, net, txCount)

/** A planned occurrence before its running balance, under the name ReportBuilder builds it by. */
fun PlannedTimelineItem(
    id: String, title: String, txType: String, cadence: String, dueMs: Long, amountBaseMinor: Long,
    isOverdue: Boolean, autoPay: Boolean, accountName: String?,
) = RawEvent(id, title, txType, cadence, dueMs, amountBaseMinor, isOverdue, autoPay, accountName)

/** A forecast timeline row, under the name ReportBuilder builds it by. */
fun ReportGroup(
    id: String, title: String, txType: String, cadence: String, dueAtEpochMs: Long, dueDateLabel: String,
    amountBaseMinor: Long, runningBalanceMinor: Long, isOverdue: Boolean, autoPay: Boolean, accountName: String?,
) = PlannedTimelineItem(id, title, txType, cadence, dueAtEpochMs, dueDateLabel, amountBaseMinor, runningBalanceMinor, isOverdue, autoPay, accountName)
