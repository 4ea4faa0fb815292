/*
 * Draws one debt as a card. The header holds an icon, the person's name, a context line and an
 * optional note, with the amount column beside them. Below it, a progress bar appears while the
 * debt is open, followed by a status pill and a Settle button, and a UPI shortcut for open INR
 * debts. The card keeps no state of its own: settled, isLent, progress and outstandingAmount
 * arrive already worked out. The buttons only write into the shared settleTarget, paymentTarget
 * and paymentIsCollect states. DebtCardItem forwards its arguments unchanged.
 */
package app.ledger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.CategoryIcon
import app.category.LabelPairText
import app.finance.CurrencyFormatter
import app.language.Strings
import app.layout.CleanCard
import app.ledger.model.DebtEntity
import app.theme.AppTheme
import java.text.SimpleDateFormat
import java.util.Date

// ──────────────────────────────────────────────
// Debt Card Component
// ──────────────────────────────────────────────

@Composable
private fun DebtCard(
    debt: DebtEntity,
    counterparty: String,
    outstandingAmount: Long,
    progress: Float,
    settled: Boolean,
    isLent: Boolean,
    dateFormat: SimpleDateFormat,
    showSymbol: Boolean,
    settleTarget: MutableState<DebtEntity?>,
    paymentTarget: MutableState<DebtEntity?>,
    paymentIsCollect: MutableState<Boolean>
) {
    CleanCard {
        // Header: icon, title and details on the left, amounts on the right
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the left block only the width the amount column leaves, so a long
            // name ellipsizes instead of pushing the amount off the card.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint depends only on isLent, not on settled, so a settled debt keeps its
                // direction colour.
                CategoryIcon("debt", if (isLent) "#059669" else "#E11D48", 40)

                Column {
                    Text(
                        text = debt.personName,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    // Direction + counterparty + due date
                    val direction = if (isLent) Strings.get("Lent") else Strings.get("Borrowed")
                    // The due time is epoch milliseconds formatted with the caller's dateFormat.
                    // When no due time is set it stays null.
                    val dueText = debt.dueAtEpochMs?.let { Strings.get("Due %s", dateFormat.format(Date(it))) }
                    // listOfNotNull drops a missing due text. For example, a lent debt with
                    // counterparty "Cash" and no due date reads "Lent • Cash", while an empty
                    // counterparty still adds its own empty segment.
                    val contextText = listOfNotNull(direction, counterparty, dueText).joinToString(" • ")
                    Text(
                        text = contextText,
                        color = AppTheme.colors.textSecondary,
                        fontSize = 11.sp
                    )

                    // Note
                    if (!debt.note.isBlank()) {
                        // The spacer is added only together with a non-blank note, so cards
                        // without a note keep the tighter layout.
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = debt.note,
                            color = AppTheme.colors.textSecondary,
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // Amount
            Column(horizontalAlignment = Alignment.End) {
                // A settled debt shows its full original amount; an open one shows what remains.
                val displayAmount = if (settled) debt.amount else debt.remainingAmount
                val amountText = CurrencyFormatter.formatMoney(
                    displayAmount, debt.currency, showSymbol = showSymbol
                )
                // Colour precedence is settled first, then direction, so a settled lent debt uses
                // primary rather than success.
                Text(
                    text = amountText,
                    color = when {
                        settled -> AppTheme.colors.primary
                        isLent -> AppTheme.colors.success
                        else -> AppTheme.colors.error
                    },
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = AppTheme.typography.numeric
                )
                // The "of total" line needs an open debt and a positive outstandingAmount, the
                // same test the progress bar uses. outstandingAmount comes from the caller,
                // separately from the debt.remainingAmount shown above.
                if (!settled && outstandingAmount > 0L) {
                    Text(
                        text = Strings.get(
                            "of %s",
                            CurrencyFormatter.formatMoney(debt.amount, debt.currency, showSymbol = showSymbol)
                        ),
                        color = AppTheme.colors.textSecondary,
                        fontSize = 11.sp,
                        style = AppTheme.typography.numeric
                    )
                }
            }
        }

        if (!settled && outstandingAmount > 0L) {
            Spacer(modifier = Modifier.height(10.dp))
            // progress is read through a lambda and is taken as a 0..1 fraction. StrokeCap.Butt, a
            // zero gap and an empty stop indicator give a plain solid bar, and the 999dp clip
            // rounds its ends.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(999.dp)),
                color = if (isLent) AppTheme.colors.accent else AppTheme.colors.error,
                trackColor = AppTheme.colors.surfaceVariant,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Status pill + settle button row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The status text, its background and its text colour all follow the same order:
            // settled, then lent, then borrowed.
            val statusText = when {
                settled -> Strings.get("Settled")
                isLent -> Strings.get("To Receive")
                else -> Strings.get("To Pay")
            }
            val statusBackground = when {
                settled -> AppTheme.colors.surfaceVariant
                isLent -> AppTheme.colors.positiveContainer
                else -> AppTheme.colors.negativeContainer
            }
            LabelPairText(
                statusText,
                statusBackground,
                when {
                    settled -> AppTheme.colors.primary
                    isLent -> AppTheme.colors.success
                    else -> AppTheme.colors.error
                }
            )

            if (!settled) {
                // The click only sets settleTarget to this debt; nothing else happens here.
                OutlinedButton(
                    onClick = { settleTarget.value = debt },
                    modifier = Modifier.height(32.dp),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(1.dp, AppTheme.colors.accent.copy(alpha = 0.45f)),
                    contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                ) {
                    Text(Strings.get("Settle"), fontSize = 12.sp)
                }
            }
        }

        // Payment shortcut for open INR debts
        if (!settled && debt.currency == "INR") {
            // Shown only for open debts in INR. The click stores the debt in paymentTarget and
            // copies isLent into paymentIsCollect.
            TextButton(
                onClick = {
                    paymentTarget.value = debt
                    paymentIsCollect.value = isLent
                },
                modifier = Modifier.align(Alignment.End)
            ) {
                // Lent debts offer a request and borrowed debts offer a payment.
                Text(if (isLent) Strings.get("Request via UPI") else Strings.get("Pay via UPI"))
            }
        }
    }
}

/** [DebtCard] under the name the debt list's rows draw it by (SplitItemRenderer). */
@Composable
internal fun DebtCardItem(
    debt: DebtEntity, counterparty: String, outstandingAmount: Long, progress: Float, settled: Boolean, isLent: Boolean,
    dateFormat: SimpleDateFormat, showSymbol: Boolean, settleTarget: MutableState<DebtEntity?>, paymentTarget: MutableState<DebtEntity?>,
    paymentIsCollect: MutableState<Boolean>,
) = DebtCard(debt, counterparty, outstandingAmount, progress, settled, isLent, dateFormat, showSymbol, settleTarget, paymentTarget, paymentIsCollect)
