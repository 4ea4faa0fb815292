package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AccountSummaryMetrics
import app.finance.AccountTypes
import app.finance.BalanceTrendReport
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.category.AccountSheet
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import app.theme.mutedTextColor
import app.theme.onSurfaceColor
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import kotlin.math.abs

// The parts of the accounts screen (AccountsContent) that have no form of their own in the code:
// written from AccountsContent's calls.

internal val createDialogTitle: @Composable () -> Unit = { Text(Strings.localize("Create group")) }

/**
 * The account detail sheet: the app's own AccountDetailSheet (header, 30-day balance trend, exclude-from-stats,
 * Edit / Limit / Repay / Delete, recent activity). Its buttons hand the account to the screen's pending edit,
 * limit edit, payment and deletion through [onEdit], [onEditLimit], [onPay] and [onDelete].
 */
@Composable
internal fun ColumnScope.AccountDetailSheetContent(
    account: AccountEntity,
    vm: MainViewModel,
    recentTransactions: List<TransactionEntity>,
    accountType: String,
    isDebt: Boolean,
    hideBalances: Boolean,
    hasCreditLimit: Boolean,
    trend: BalanceTrendReport,
    trendUp: Boolean,
    paymentSources: List<AccountEntity>,
    onEdit: (AccountEntity) -> Unit,
    onEditLimit: (AccountEntity) -> Unit,
    onPay: (AccountEntity) -> Unit,
    onDelete: (AccountEntity) -> Unit,
    dateFormatter: SimpleDateFormat,
) {
    AccountDetailSheet(
        account, vm, recentTransactions, accountType, isDebt, hideBalances, hasCreditLimit, trend, trendUp, paymentSources,
        HandOverState(onEdit), HandOverState(onEditLimit), HandOverState(onPay), HandOverState(onDelete), dateFormatter,
    ).invoke(this, currentComposer, 0)
}

/** A state the sheet's buttons write an account into: the write goes to [onSet]; it reads as empty. */
private class HandOverState(val onSet: (AccountEntity) -> Unit) : MutableState<Any?> {
    override var value: Any?
        get() = null
        set(account) = onSet(account as AccountEntity)
    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/**
 * Adds ([account] null) or edits an account through the account editor sheet (AccountSheet) over this sheet's
 * field states: name, type, currency, opening balance (signed by the type; an overdrawn overdraft owes it),
 * number, institution, credit limit (credit types) and whether it stays out of the statistics.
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
            account?.id, type, save, institution, null, false, baseCurrency,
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
