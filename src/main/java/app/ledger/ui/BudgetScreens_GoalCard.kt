/*
 * Draws one savings goal as a card inside restartGroup, with key 0x5a1d0906 and the renderer built
 * from the same arguments. The renderer gets actions cast to a plain Function, and actions is cast
 * again at draw time to the row content it must be.
 */
@file:JvmName("BudgetScreensKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.ScreenContentRenderer
import app.category.restartGroup
import app.finance.CurrencyFormatter
import app.ledger.model.SavingsGoalEntity
import app.raltezo.ui.uncheckedCast

// The goal card whose restart lambda is ScreenContentRenderer's kind 6.

/** A goal's card: its name, saved of target with a progress bar; a tap runs [onClick]; [actions] follow. */
@Suppress("UNUSED_PARAMETER")
fun GoalProgressCard(goal: SavingsGoalEntity, progress: List<*>, onClick: () -> Any?, actions: Any, composer: Composer, changed: Int) {
    restartGroup(composer, 0x5a1d0906, ScreenContentRenderer(goal, progress, onClick, actions as Function<*>, changed, 6)) {
        Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp)) {
            Text(goal.name)
            // The fill is saved divided by target, clamped to 0..1. For example, 7500 of 5000
            // gives 1.5 and shows a full bar, while a target of 0 or less shows an empty bar
            // rather than dividing by it.
            LinearProgressIndicator(
                { if (goal.targetAmountMinor > 0) (goal.savedAmountMinor.toFloat() / goal.targetAmountMinor).coerceIn(0f, 1f) else 0f },
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
            )
            // Both amounts use the goal's own currency, joined as "saved / target".
            Text(CurrencyFormatter.formatMoney(goal.savedAmountMinor, goal.currency) + " / " +
                CurrencyFormatter.formatMoney(goal.targetAmountMinor, goal.currency))
            // The cast here is unchecked, so the caller must pass a composable RowScope lambda.
            Row { uncheckedCast<@Composable RowScope.() -> Unit>(actions)(this) }
        }
    }
}
