package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.finance.AccountTypes
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.finance.GoalProgress
import app.finance.StatementBalance
import app.ledger.model.SavingsGoalEntity

/**
 * A [MutableState] over a screen's delegated local (`var x by remember { mutableStateOf(..) }`): [read] and [write]
 * go to that local, so a lowered card that takes a MutableState works on the screen's own variable.
 */
internal fun <T> variableState(read: () -> T, write: (T) -> Unit): MutableState<T> = object : MutableState<T> {
    override var value: T
        get() = read()
        set(value) = write(value)

    override fun component1(): T = read()

    override fun component2(): (T) -> Unit = write
}

/** DebtCard's name line: the text of a nullable value (a debt's accountId), empty when null. */
@Composable
internal fun Text(text: String?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, maxLines: Int, overflow: TextOverflow) =
    Text(text.orEmpty(), color = color, fontSize = fontSize, fontWeight = fontWeight, maxLines = maxLines, overflow = overflow)

/** BalanceEntriesCard's balance choices, which it names as AccountTypes' entries: [StatementBalance]. */
val AccountTypes.KEEP: StatementBalance get() = StatementBalance.KEEP
val AccountTypes.MATCH_STATEMENT: StatementBalance get() = StatementBalance.MATCH_STATEMENT
val AccountTypes.APPLY: StatementBalance get() = StatementBalance.APPLY

/** GoalsSectionContent's nullable currency: [AnalyticsCalculator.buildGoalProgress] and the home row format on its code. */
internal fun AnalyticsCalculator.buildGoalProgress(goal: SavingsGoalEntity, baseCurrency: String?): GoalProgress =
    buildGoalProgress(goal, baseCurrency.orEmpty())

internal fun CurrencyFormatter.formatMoney(minorUnits: Long, currency: String?, showSign: Boolean, masked: Boolean, defaults: Int): String =
    formatMoney(minorUnits, currency.orEmpty(), showSign, masked, defaults)

/** CredentialFields' show/hide button, whose click is the Java action [ToggleStateAction] (a raw Function0). */
@Composable
internal fun TextButton(onClick: ToggleStateAction, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick = { onClick.invoke() }, content = content)
