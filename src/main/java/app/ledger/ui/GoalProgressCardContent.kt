/*
 * Draws the body of one savings goal card: a header with the goal's icon, name, optional subtitle
 * and a percent badge, then a progress bar, a row with the saved and target amounts and what is
 * left, and a row of action buttons. GoalCardContent adapts that composable to a plain
 * three-argument function type, turning its stored Long color into a Compose Color before
 * delegating. GoalClickAction is a separate function object for the card's click. The buttons only
 * call the view model or write into MutableState holders owned by the caller, which reads them to
 * show the editor or the add money flow.
 */
package app.ledger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.finance.GoalProgress
import app.finance.formatMoney
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.components.CategoryCircleIcon
import app.ledger.components.StatBadge
import app.ledger.model.SavingsGoalEntity
import app.theme.AppTheme
import app.ui.color.StatusColors

// Content of a savings goal card; runs inside the card's column.
@Composable
private fun ColumnScope.GoalProgressCardContent(
    viewModel: MainViewModel,
    goal: SavingsGoalEntity,
    progress: GoalProgress,
    color: Color,
    subtitle: String,
    baseCurrency: String,
    isMetric: Boolean,
    showGoalEditor: MutableState<Boolean>,
    contributionGoal: MutableState<SavingsGoalEntity?>
) {
    // The status is read once. Comparing it to "REACHED" picks the badge colors and hides both
    // Pause/Resume and Add money.
    val status = goal.status
    // Remaining amount in minor units of the base currency; exactly 0 switches the stats row to
    // the reached text and success color.
    val remainingBase = progress.remainingBaseMinor

    // ---- Header row: icon + name + percent ------------------
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this inner row the width left after the badge, so the badge keeps its
        // size and a long name is cut with an ellipsis rather than pushing the badge aside.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circle uses the goal's own icon key and color, not the bar color passed in as
            // color.
            CategoryCircleIcon(
                icon = goal.iconKey,
                color = goal.color,
                size = 40.dp
            )
            Column {
                // Name kept to one line; longer names end in an ellipsis.
                Text(
                    text = goal.name,
                    color = AppTheme.getOnSurfaceColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // An empty subtitle adds no second Text, so the column keeps one line and the name
                // stays centred against the icon.
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = AppTheme.getOnSurfaceVariantColor(), fontSize = 11.sp)
                }
            }
        }
        // Shows the whole percent, e.g. "45%"; a reached goal gets primary text on a success
        // accent, any other status gets secondary text on an info accent.
        StatBadge(
            text = "${progress.percent}%",
            textColor = if (status == "REACHED") AppTheme.getPrimaryColor() else AppTheme.getSecondaryColor(),
            accentColor = if (status == "REACHED") StatusColors.getSuccessColor() else StatusColors.getInfoColor()
        )
    }
    // Below this gap the bar's fraction is percent / 100, so 45 fills 0.45 of the width; the
    // 999.dp corner radius turns both ends into a pill, and the butt cap, zero gap and empty stop
    // indicator leave one unbroken fill over the track.
    Spacer(Modifier.height(12.dp))

    // ---- Progress bar -----------------------------------
    LinearProgressIndicator(
        progress = { progress.percent / 100f },
        modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(999.dp)),
        color = color,
        trackColor = AppTheme.getSecondaryColor(),
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {}
    )

    // ---- Stats row -------------------------------------
    Spacer(Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Saved and target are both formatted in the base currency with the same isMetric flag,
        // giving text such as "saved / target".
        Text(
            text = "${CurrencyFormatter.formatMoney(progress.savedBaseMinor, baseCurrency, isMetric = isMetric)} / ${CurrencyFormatter.formatMoney(progress.targetBaseMinor, baseCurrency, isMetric = isMetric)}",
            color = AppTheme.getOnSurfaceColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            style = AppTheme.amountTextStyle
        )
        // Zero remaining shows the translated "Target reached!"; otherwise the formatted amount
        // fills the %s of "%s left". The color test re-reads progress.remainingBaseMinor, the same
        // value as remainingBase.
        Text(
            text = if (remainingBase == 0L) Strings.tr("Target reached!")
                   else Strings.tr("%s left", CurrencyFormatter.formatMoney(remainingBase, baseCurrency, isMetric = isMetric)),
            color = if (progress.remainingBaseMinor == 0L) StatusColors.getSuccessColor() else StatusColors.getWarningColor(),
            fontSize = 12.sp,
            style = AppTheme.amountTextStyle
        )
    }

    // ---- Actions row -----------------------------------
    Spacer(Modifier.height(10.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Pause/Resume appears only while the goal is not reached.
            if (status != "REACHED") {
                TextButton(
                    onClick = { viewModel.toggleGoalPaused(goal) },
                    contentPadding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp)
                ) {
                    // The label follows the current status: "Resume" when PAUSED, "Pause" for any
                    // other non-reached status; the click passes the goal to toggleGoalPaused.
                    Text(
                        text = if (goal.status == "PAUSED") Strings.tr("Resume") else Strings.tr("Pause"),
                        fontSize = 12.sp
                    )
                }
            }
            // Edit selects the goal in the view model first, then raises the flag that shows the
            // editor.
            TextButton(
                onClick = {
                    viewModel.selectGoal(goal)
                    showGoalEditor.value = true
                },
                contentPadding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp)
            ) {
                Text(text = Strings.tr("Edit"), fontSize = 12.sp)
            }
        }
        if (status != "REACHED") {
            // Add money only stores this goal in contributionGoal; acting on it is left to whoever
            // owns that state.
            OutlinedButton(
                onClick = { contributionGoal.value = goal },
                modifier = Modifier.height(32.dp),
                shape = RoundedCornerShape(10.dp),
                border = BorderStroke(1.dp, AppTheme.getOutlineColor().copy(alpha = 0.45f)),
                contentPadding = PaddingValues(12.dp, 2.dp, 12.dp, 2.dp)
            ) {
                Text(text = Strings.tr("Add money"), fontSize = 12.sp)
            }
        }
    }
}

/**
 * The goal card's body as the goal list's item (LedgerItemCard) hands it to Card.ItemCard: GoalProgressCardContent
 * with the goal's [color], the base currency, the compact amounts flag, and the editor and Add money states.
 */
class GoalCardContent(
    val progress: GoalProgress,
    val color: Long,
    val goal: SavingsGoalEntity,
    val subtitle: String,
    val baseCurrency: String,
    val isMetric: Boolean,
    val viewModel: MainViewModel,
    val showGoalEditor: MutableState<Boolean>,
    val contributionGoal: MutableState<SavingsGoalEntity?>,
) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The closure captures the fields at call time; Color(color.toULong()) reads the Long's
        // bits as a packed Compose Color value.
        val body: @Composable ColumnScope.() -> Unit = {
            GoalProgressCardContent(viewModel, goal, progress, Color(color.toULong()), subtitle, baseCurrency, isMetric, showGoalEditor, contributionGoal)
        }
        app.raltezo.ui.uncheckedCast<(ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit>(body)(scope, composer, 0)
    }
}

/** The goal card's click (kind 0): opens the goal editor on [goal]. */
class GoalClickAction(
    val goal: SavingsGoalEntity,
    val editingGoal: MutableState<SavingsGoalEntity?>,
    val showGoalEditor: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    /**
     * The goal is stored before the flag is set, so the editor already has its goal when
     * showGoalEditor turns true.
     */
    override fun invoke() {
        editingGoal.value = goal
        showGoalEditor.value = true
    }
}
