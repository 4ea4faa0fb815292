package app.ledger.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import app.category.AccountButtonContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.finance.AccountTypes
import app.finance.BalanceTrendReport
import app.ledger.model.AccountEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import app.theme.localColors
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

// What the account detail sheet (AccountDetailSheet) calls under its own names, written from its calls.

/** The sheet's summary card content: the account's 30-day balance trend card (BalanceTrendCard). */
class AccountSummaryContent(
    val trend: BalanceTrendReport,
    val trendUp: Boolean,
    val account: AccountEntity,
    val hideAmounts: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val card = BalanceTrendCard(trend, trendUp, account, hideAmounts)
        val content: @Composable (ColumnScope) -> Unit = { card(it) }
        uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(scope, composer, 0)
    }
}

/** The detail sheet's button contents: Edit, Limit, Repay and the delete icon (AccountButtonContent 7 to 10). */
object AccountSheetButtons {
    @JvmField val primaryLabel: @Composable RowScope.() -> Unit = { AccountButtonContent(7) }
    @JvmField val creditLabel: @Composable RowScope.() -> Unit = { AccountButtonContent(8) }
    @JvmField val repayLabel: @Composable RowScope.() -> Unit = { AccountButtonContent(9) }
    @JvmField val outlinedLabel: @Composable RowScope.() -> Unit = { AccountButtonContent(10) }
}

/** The account type's name in the sheet's subtitle. */
fun AccountTypes.typeLabel(accountType: String): String = displayName(accountType)

/** The account's credit limit in minor units. */
val AccountEntity.creditLimit: Long get() = creditLimitMinor

// The palette roles as packed colours, read with the composer (the lowered sheet's texts and buttons).
fun AppTheme.textPrimary(composer: Composer): Long = textColor(composer)
fun AppTheme.textSecondary(composer: Composer): Long = secondaryTextColor(composer)
fun AppTheme.cardColor(composer: Composer): Long = getCardColor(composer)
fun AppTheme.negative(composer: Composer): Long = composer.consume(localColors).container.value.toLong()
fun AppTheme.outline(composer: Composer): Long = composer.consume(localColors).outline.value.toLong()

/** The vault update with a [c0.n1_2] transform (SecurityActions' new PIN): its result is the new session state. */
internal fun VaultStore.update(transform: c0.n1_2): VaultSessionState = update { transform(it) as VaultSessionState }
