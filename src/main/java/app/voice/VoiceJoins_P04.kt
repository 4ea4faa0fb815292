package app.voice

import android.content.Context
import androidx.compose.runtime.MutableState
import app.finance.AnalyticsCalculator
import app.finance.ShoppingListSummary
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.theme.AppColors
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
