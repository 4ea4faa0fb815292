package app.voice

import android.content.Context
import androidx.compose.runtime.MutableState
import app.finance.AnalyticsCalculator
import app.finance.ShoppingListSummary
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.TransactionEntity
import app.theme.AppColors
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity
import kotlinx.coroutines.CoroutineScope

/** The widget picker's close icon under the name app/voice/PickerContentLambda.kt builds it by. */
typealias PickerIconContent = WidgetPickerContent

/** One picker row as PickerListLambda builds it, from the list content's untyped states. */
@Suppress("UNCHECKED_CAST")
internal fun PickerRowContent(
    items: List<*>, selectedId: String?, scope: CoroutineScope, index: Int, vault: VaultStore, context: Context,
    activity: WidgetListPickerActivity, palette: AppColors, listsState: MutableState<*>, fallbackLists: MutableState<*>,
    sessionState: VaultSessionState,
): PickerRowContent = PickerRowContent(
    items as List<ShoppingListEntity>, selectedId, scope, index, vault, context, activity, palette,
    listsState as MutableState<List<ShoppingListEntity>>, fallbackLists as MutableState<List<ShoppingListEntity>>, sessionState,
)

/** The picker row's click handler: [WidgetLaunchAction] stores the picked list for the widget. */
internal fun PickListClickHandler(
    scope: CoroutineScope, activity: WidgetListPickerActivity, index: Int, vault: VaultStore, context: Context, item: ShoppingListEntity,
): () -> Unit {
    val action = WidgetLaunchAction(scope, activity, index, vault, context, item)
    return { action.invoke() }
}

/** A list's progress summary over the items state the picker row reads. */
@Suppress("UNCHECKED_CAST")
internal fun AnalyticsCalculator.summarizeList(list: ShoppingListEntity, items: List<*>): ShoppingListSummary =
    summarizeAccount(list, items as List<ShoppingItemEntity>)

// WidgetRenderer's names for what the finance helpers, the DAOs and the snapshot rows hold under other names.

/** Which kind of widget an update is for, as WidgetRenderer.updateWidgetIds names it. */
typealias WidgetKind = WidgetDataSource

/** The widget look a snapshot carries (WidgetRenderSnapshot.themeStyle). */
typealias ThemeStyle = WidgetTheme

fun app.finance.CurrencyRates.toBase(minorUnits: Long, fromCurrency: String, toCurrency: String): Long =
    convert(minorUnits, fromCurrency, toCurrency)

fun app.finance.CategoryTree.isEffectiveAt(tx: app.ledger.model.TransactionEntity, nowMs: Long, zone: java.util.TimeZone): Boolean =
    isDueOn(tx, nowMs, zone)

fun app.finance.CategoryTree.isEffectiveAt(tx: app.ledger.model.TransactionEntity, nowMs: Long): Boolean = isDueNow(tx, nowMs)

/** Transfers to or from accounts left out of the statistics, as [app.finance.CategoryTree.excludeOutOfScopeTransfers] turns them. */
fun app.finance.CategoryTree.mergeTransactions(
    transactions: List<app.ledger.model.TransactionEntity>, accounts: List<app.ledger.model.AccountEntity>,
): List<app.ledger.model.TransactionEntity> = excludeOutOfScopeTransfers(transactions, accounts)

/** The accounts whose scope decides how transfers count: the ones not deleted. */
suspend fun app.ledger.model.AccountDao.loadAccountLinks(): List<app.ledger.model.AccountEntity> = getActiveAccounts()

fun app.finance.AccountTypes.isLiability(accountType: String): Boolean = isLiabilityType(accountType)

fun app.finance.CurrencyFormatter.format(minorUnits: Long, currency: String, masked: Boolean): String =
    formatMoney(minorUnits, currency, masked = masked)

fun app.finance.QuantityUnits.format(quantity: Double?, quantityUnit: String, fallbackLabel: String): String =
    formatQuantityLabel(quantity, quantityUnit, fallbackLabel)

/** The shopping items' DAO (LedgerDatabase names it categoryDao). */
fun com.raltezo.app.data.local.LedgerDatabase.itemDao(): app.ledger.model.ItemDao = categoryDao()

/** One checklist row as WidgetRenderer.buildSnapshot names its fields. */
internal fun ChecklistRow(itemId: String, name: String, quantity: String, price: String, isCompleted: Boolean): WidgetShoppingRow =
    WidgetShoppingRow(itemId, name, quantity, price, isCompleted)

internal val WidgetShoppingRow.itemId: String get() = id
internal val WidgetShoppingRow.quantity: String get() = qtyLabel
internal val WidgetShoppingRow.price: String get() = priceDisplay
internal val WidgetShoppingRow.isCompleted: Boolean get() = checked

// The shopping-list entry job's (ShoppingListSyncJob) and the quick-add actions' names for the database and its rows.

fun LedgerDatabase.Companion.database(context: Context): LedgerDatabase = getInstance(context)

fun LedgerDatabase.shoppingListDao(): app.ledger.model.AccountDao2 = summaryDao()

suspend fun app.ledger.model.AccountDao2.insertShoppingList(list: ShoppingListEntity) = insertAll(listOf(list))

val ShoppingListEntity.deletedAt: Long? get() = deletedAtEpochMs
val ShoppingListEntity.name: String get() = title

/** A new shopping list row; the entity keeps no completion time, so [completedAt] (null for a new list) is not stored. */
fun ShoppingListEntity(id: String, name: String, completedAt: Long?, createdAt: Long, updatedAt: Long): ShoppingListEntity =
    ShoppingListEntity(id = id, title = name, createdAtEpochMs = createdAt, updatedAtEpochMs = updatedAt)

/** Records an item on the list [listId]: LedgerDatabase.addItem. */
suspend fun LedgerDatabase.recordTransaction(
    listId: String, name: String, quantity: Double?, unit: String, priceMinor: Long, nowEpochMs: Long,
): Any? = addItem(listId, name, quantity, unit, priceMinor, nowMs = nowEpochMs)

/** Redraws every home-screen widget (WidgetRenderer.refreshWidgets). */
object WidgetRefresher {
    fun refreshAll(context: Context) = WidgetRenderer.refreshWidgets(context)
}

// The voice list screen's (VoiceInput) names for QuantityParser's patterns and helpers and QuantityUnits' parse.
val app.finance.QuantityParser.fillerWordsPattern: Regex get() = leadingVerbPattern
val app.finance.QuantityParser.punctuationPattern: Regex get() = trailingListPattern
val app.finance.QuantityParser.connectorPattern: Regex get() = itemSeparatorPattern
val app.finance.QuantityParser.unitPattern: String get() = unitAlternation
val app.finance.QuantityParser.quantityUnitItemPattern: Regex get() = quantityUnitPattern
val app.finance.QuantityParser.wordUnitItemPattern: Regex get() = wordQuantityPattern
val app.finance.QuantityParser.wordItemPattern: Regex get() = wordNumberPattern
val app.finance.QuantityParser.itemQuantityUnitPattern: Regex get() = trailingQuantityPattern
internal fun app.finance.QuantityParser.normalizeNumber(value: String): String = formatQuantity(value)
internal fun app.finance.QuantityParser.normalizedKey(name: String): String = normalizeText(name)
fun app.finance.QuantityUnits.parse(rawInput: String): Pair<Double?, String?> = validateQuantity(rawInput)

// Smart Paste's (SmartPasteParser) names for the parser's call and the parsed and captured payments' merchant.
fun app.finance.TransactionParser.parseWithDefaults(firstWord: String, rest: String, defaultCurrency: String): app.finance.ParseInspection =
    parseWithDefaults(0, firstWord, rest, defaultCurrency)

val app.finance.ParsedPayment.title: String? get() = merchant
val app.nudge.DetectedCaptureResult.title: String? get() = merchant

// The pending-capture sheet's (PendingCapture) names for the rows' deletion times and the category path.
val TransactionEntity.deletedAt: Long? get() = deletedAtEpochMs
val app.ledger.model.CategoryEntity.archivedAt: Long? get() = deletedAtEpochMs
fun app.finance.CategoryTree.path(categoryId: String, categoriesById: Map<String, app.ledger.model.CategoryEntity>): String =
    pathLabel(categoryId, categoriesById)

/**
 * A new record as the quick-add action (SaveTransactionAction) names its fields. The entity keeps no notes beside the
 * description, recurrence flag, smart note, receipt, tax, vendor, idempotency key, period keys, IBAN digits, remote id
 * or sync error; the action leaves each of those empty, so they are not stored.
 */
internal fun TransactionEntity(
    id: String, accountId: String, billingAccountId: String?, categoryId: String?, subcategoryId: String, txType: String,
    amountMinor: Long, currency: String, amountBaseMinor: Long?, baseCurrency: String?, merchant: String, description: String,
    notes: String?, source: String, isRecurring: Boolean, occurredAtEpochMs: Long, createdAtEpochMs: Long,
    updatedAtEpochMs: Long, txStatus: String, smartNote: String?, receiptPath: String?, receiptUrl: String?,
    taxAmountMinor: Long?, vendor: String?, idempotencyKey: String?, isAutoCategorized: Boolean, monthKey: String?,
    weekKey: String?, accountIbanLast4: String?, remoteId: String?, lastSyncError: String?,
): TransactionEntity = TransactionEntity(
    id = id, accountId = accountId, transferAccountId = billingAccountId, categoryId = categoryId,
    categoryIdsCsv = subcategoryId, txType = txType, amountMinor = amountMinor, currency = currency,
    convertedMinor = amountBaseMinor, convertedCurrency = baseCurrency, merchant = merchant, note = description,
    sourceTag = source, autoRuleApplied = isAutoCategorized, occurredAtEpochMs = occurredAtEpochMs,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, reviewStatus = txStatus,
)

/** The shared database, as the widget data loader (WidgetDataLoader) asks for it. */
fun LedgerDatabase.Companion.getDatabase(context: Context): LedgerDatabase = getInstance(context)
