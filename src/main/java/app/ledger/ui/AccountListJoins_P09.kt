package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.finance.AccountSummaryMetrics
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.HoldingEntity
import app.raltezo.ui.uncheckedCast
import app.theme.mutedTextColor
import com.raltezo.app.security.VaultSessionState

// The grouped accounts list (GroupListContent) joined to the pieces the code holds under other names.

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

/** A ColumnScope content lambda as the lowered cards take it: a plain (ColumnScope, Composer, Int) function. */
private fun lowered(body: @Composable ColumnScope.() -> Unit): (ColumnScope, Composer, Int) -> Unit =
    { scope, composer, changed -> (body as ComposableLambda).invoke(scope, composer, changed) }

/** A holding under the names the holding rows read: its asset class, unit price and average cost. */
val HoldingEntity.assetType: String get() = assetClass
val HoldingEntity.currentPrice: Long get() = currentPriceMinor
val HoldingEntity.buyPrice: Long get() = avgCostMinor

/** The account groups (heading to account types) the grouped list walks in order. */
object AccountGroups {
    @JvmField
    val groups: List<Pair<String, Set<String>>> = accountGroups
}

/** The grouped list's item without accounts. */
object GroupListSingletons {
    @JvmField
    val emptyGroups: @Composable LazyItemScope.() -> Unit = { Text(Strings.localize("No active accounts"), color = mutedTextColor()) }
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
