package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.category.AccountButtonContent
import app.category.AccountSheet
import app.finance.AccountSummaryMetrics
import app.finance.AccountTypes
import app.finance.BalanceTrendReport
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.TransactionEntity
import app.raltezo.ui.uncheckedCast
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import kotlin.math.abs

// The accounts screen (AccountsContent) joined to the pieces the code holds under other names: the grouped list
// (GroupListContent), the account detail sheet (AccountDetailSheet) and the account editor sheet (AccountSheet).

/** The net worth card at the top of the grouped list. */
typealias GroupHeaderContent = SummaryContent2

/** One group's account rows: the account rows (AccountRowContent, accounts variant). */
fun GroupItemContent(accounts: List<*>, selected: MutableState<Any?>, maskAmounts: Boolean, currency: String) =
    AccountRowContent(ArrayList(accounts), selected, maskAmounts, currency)

/** An account row's card body: the account card (paymentCardContent). */
fun AccountCardContent(showCredit: Boolean, account: AccountEntity, type: String, colorHex: String, compact: Boolean, showSettled: Boolean, currency: String) =
    lowered(paymentCardContent(showCredit, account, type, colorHex, compact, showSettled, currency))

/** A holding row's card body (holdingCardContent), its colours packed. */
fun HoldingCardContent(tileColor: Long, holding: HoldingEntity, symbolColor: Long, value: Long, currency: String, masked: Boolean, gain: Long, gainPercent: Double) =
    lowered(holdingCardContent(Color(tileColor.toULong()), holding, Color(symbolColor.toULong()), value, currency, masked, gain, gainPercent))

/**
 * A ColumnScope content lambda as the lowered cards take it: a plain (ColumnScope, Composer, Int) function. [body] is
 * called with changed 0: the flags this wrapper gets are those of the lambda the rows remember around it (m1.l_2.d),
 * which stays the same instance, and handed on they told a new body it was unchanged, so the card kept its first data.
 */
private fun lowered(body: @Composable ColumnScope.() -> Unit): (ColumnScope, Composer, Int) -> Unit =
    { scope, composer, _ -> (body as ComposableLambda).invoke(scope, composer, 0) }

/** A holding under the names the holding rows read: its asset class, unit price and average cost. */
val HoldingEntity.assetType: String get() = assetClass
val HoldingEntity.currentPrice: Long get() = currentPriceMinor
val HoldingEntity.buyPrice: Long get() = avgCostMinor

/** The account groups (heading to account types) the grouped list walks in order. */
object AccountGroups {
    @JvmField
    val groups: List<Pair<String, Set<String>>> = accountTypeGroups
}

/** The grouped list's item without accounts: the empty-state card (AccountButtonContent 5). */
object GroupListSingletons {
    @JvmField
    val emptyGroups: @Composable LazyItemScope.() -> Unit = { AccountButtonContent(5) }
}

/** Content types of a group's rows: the lazy list's default (none). */
class ItemContentTypes(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * The grouped list's actions card: "Track payments automatically" (sets [confirmPrompt]) while the app has a
 * notification listener ([listenerAvailable]) without access ([listenerGranted]) and nothing was captured yet
 * ([pendingCount]), and "Create group" (sets [createDialog]).
 */
class AccountActionsContent(
    private val pendingCount: Int, private val listenerGranted: MutableState<Any?>, private val session: MutableState<Any?>,
    private val vm: MainViewModel, private val listenerAvailable: Boolean, private val context: Context,
    private val confirmPrompt: MutableState<Any?>, private val createDialog: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val card: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (listenerAvailable && listenerGranted.value != true && pendingCount == 0) {
                    TextButton(onClick = { confirmPrompt.value = true }) { Text(Strings.localize("Track payments automatically")) }
                }
                OutlinedButton(onClick = { createDialog.value = true }) { Text(Strings.localize("Create group")) }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer as Composer, 0)
        return Unit
    }
}

/** The actions card under the name GroupListContent builds it by (SummaryCardContent with the card's arguments). */
fun SummaryCardContent(
    pendingCount: Int, listenerGranted: MutableState<Any?>, session: MutableState<Any?>, vm: MainViewModel, listenerAvailable: Boolean,
    context: Context, confirmPrompt: MutableState<Any?>, createDialog: MutableState<Any?>,
) = AccountActionsContent(pendingCount, listenerGranted, session, vm, listenerAvailable, context, confirmPrompt, createDialog)

/**
 * The accounts screen's list (AccountsContent): the grouped account list (GroupListContent) over the screen's live
 * accounts; the list's states hand their writes to the screen's callbacks.
 */
internal fun LazyListScope.accountsListItems(
    baseCurrency: String, onAddAccount: (() -> Unit)?, accounts: List<AccountEntity>, onShowAddAccount: () -> Unit,
    totals: AccountSummaryMetrics, hideBalances: Boolean, onSelectAccount: (String) -> Unit, pendingCount: Int,
    listenerGranted: Boolean, session: VaultSessionState, vm: MainViewModel, notificationAccessEnabled: Boolean,
    context: Context, onShowConfirmPrompt: () -> Unit, onShowCreateDialog: () -> Unit, accountListState: List<String>,
    onPickFile: () -> Unit,
) = GroupListContent(
    baseCurrency, { onAddAccount?.invoke() }, mutableStateOf<Any?>(accounts.filter { it.deletedAtEpochMs == null }),
    WriteTo { onShowAddAccount() }, totals, hideBalances, WriteTo { onSelectAccount(it as String) }, pendingCount,
    mutableStateOf<Any?>(listenerGranted), mutableStateOf<Any?>(session), vm, notificationAccessEnabled, context,
    WriteTo { onShowConfirmPrompt() }, WriteTo { onShowCreateDialog() }, mutableStateOf<Any?>(accountListState), onPickFile,
).invoke(this)

/** A state whose writes go to [onSet]; it reads as empty. */
internal class WriteTo(val onSet: (Any?) -> Unit) : MutableState<Any?> {
    override var value: Any?
        get() = null
        set(value) = onSet(value)
    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** The create-group dialog's title. */
internal val createDialogTitle: @Composable () -> Unit = { Text(Strings.localize("Create group")) }

/**
 * The account detail sheet's content: AccountDetailSheet, whose Edit / Limit / Repay / Delete buttons hand the
 * account to the screen's pending edit, limit edit, payment and deletion through [onEdit], [onEditLimit], [onPay]
 * and [onDelete].
 */
@Composable
internal fun ColumnScope.AccountDetailSheetContent(
    account: AccountEntity, vm: MainViewModel, recentTransactions: List<TransactionEntity>, accountType: String,
    isDebt: Boolean, hideBalances: Boolean, hasCreditLimit: Boolean, trend: BalanceTrendReport, trendUp: Boolean,
    paymentSources: List<AccountEntity>, onEdit: (AccountEntity) -> Unit, onEditLimit: (AccountEntity) -> Unit,
    onPay: (AccountEntity) -> Unit, onDelete: (AccountEntity) -> Unit, dateFormatter: SimpleDateFormat,
) = AccountDetailSheet(
    account, vm, recentTransactions, accountType, isDebt, hideBalances, hasCreditLimit, trend, trendUp, paymentSources,
    WriteTo { onEdit(it as AccountEntity) }, WriteTo { onEditLimit(it as AccountEntity) }, WriteTo { onPay(it as AccountEntity) },
    WriteTo { onDelete(it as AccountEntity) }, dateFormatter,
).invoke(this, currentComposer, 0)

/**
 * The account editor sheet (AccountSheet) that adds ([account] null) or edits an account, over the field states it
 * holds. The editor's account gains the opening balance (signed by the type; an overdrawn overdraft owes it) and the
 * credit limit (credit types) from those states; an edit keeps the account and takes the editable fields.
 * The sheet's id is a Long (0L or none for a new account, given a fresh id); the accounts' ids are text, and an
 * edit keeps its own through account.copy, so none is handed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditAccountSheet(account: AccountEntity?, baseCurrency: String, onDismiss: () -> Unit, onSave: (AccountEntity) -> Unit) {
    val name = remember { mutableStateOf(account?.name ?: "") }
    val number = remember { mutableStateOf(account?.lastFour ?: "") }
    val balance = remember { mutableStateOf("") }
    val currency = remember { mutableStateOf(account?.currency ?: baseCurrency) }
    val overdrawn = remember { mutableStateOf(false) }
    val limit = remember {
        mutableStateOf(account?.creditLimitMinor?.takeIf { it > 0 }?.let { CurrencyFormatter.formatAmount(it, account.currency) } ?: "")
    }
    val excluded = remember { mutableStateOf(account?.excludeFromStats ?: false) }
    val type = remember { mutableStateOf(account?.accountType ?: "CASH") }
    val institution = remember { mutableStateOf(account?.institution ?: "") }
    val showLimit = AccountTypes.isCreditAccount(type.value)
    val save: (AccountEntity) -> Unit = { edited ->
        val amount = CurrencyFormatter.parseMinorUnitsLocale(balance.value, edited.currency) ?: 0L
        val signed = if (overdrawn.value) -abs(amount) else AccountTypes.signedAmount(amount, edited.accountType)
        val creditLimit = if (showLimit) CurrencyFormatter.parseMinorUnitsLocale(limit.value, edited.currency) ?: 0L else 0L
        onSave(
            if (account == null) edited.copy(balanceMinor = signed, openingBalanceMinor = signed, creditLimitMinor = creditLimit)
            else account.copy(name = edited.name, lastFour = edited.lastFour, institution = edited.institution, creditLimitMinor = creditLimit, excludeFromStats = edited.excludeFromStats, updatedAtEpochMs = edited.updatedAtEpochMs)
        )
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        AccountSheet(
            account, typeCopy(type.value), name, number, balance, currency, overdrawn, showLimit, limit, excluded,
            null, type, save, institution, null, false, baseCurrency,
        ).invoke(this)
    }
}

/** The editor's labels for an account of [type]: a cash wallet has no institution, a debt asks what is owed. */
private fun typeCopy(type: String): TypeCopy = TypeCopy(
    nameLabel = Strings.localize("Account name"),
    nameExample = AccountTypes.displayName(type),
    institutionLabel = if (AccountTypes.normalize(type) == "CASH") null else Strings.localize("Bank or provider"),
    balanceLabel = Strings.localize(if (AccountTypes.isLiabilityType(type)) "Amount owed" else "Current balance"),
    help = AccountTypes.displayName(type),
)

// The names AccountsContent reads for the pieces' own members.

/** A record's kind (txType) and the account a transfer goes to (transferAccountId). */
val TransactionEntity.kind: String get() = txType
val TransactionEntity.toAccountId: String? get() = transferAccountId

/** A balance trend point's balance. */
val app.finance.TrendPoint.balanceMinor: Long get() = valueMinor

/** The trend's start: ReportBuilder.findStartAnchor. */
fun app.finance.ReportBuilder.rangeStart(rangeStartMs: Long, endMs: Long, txns: List<TransactionEntity>, accounts: List<AccountEntity>) =
    findStartAnchor(rangeStartMs, endMs, txns, accounts)

/** Typed money text in minor units of [currency] (CurrencyFormatter.parseMinorUnitsLocale). */
fun CurrencyFormatter.parseMinor(text: String, currency: String): Long? = parseMinorUnitsLocale(text, currency)

/** A deletion's second count, the account's planned bills. */
val app.ledger.model.AccountDeletionImpact.transferCount: Int get() = plannedCount
