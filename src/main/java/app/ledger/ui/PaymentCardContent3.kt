/*
 * Renders one planned payment as a two-row card body inside the caller's Column: a top row with
 * category icon, name, account and cadence line, schedule strip and amount, then a row of actions.
 * Every value comes in through the constructor, and the composable only reads it and sends user
 * actions to the view model. Two MutableState holders are shared with the caller: state receives
 * the card when the account button is tapped, and pendingState becomes true after the delete
 * button selects the payment. Content needs a ColumnScope because it emits two sibling Rows and
 * uses weight.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.PlannedPaymentEntity
import app.theme.AppTheme
import app.ui.CollectionUtils
import app.ui.brush.ModifierFactory

/**
 * isPayment decides the fallback icon and colour, the amount's sign and its colour; badge, bank
 * and backupBank may be null.
 */
class PaymentCardContent3(
    private val badge: CategoryEntity?,
    private val isPayment: Boolean,
    private val card: PlannedPaymentEntity,
    private val bank: AccountEntity?,
    private val backupBank: AccountEntity?,
    private val title: String,
    private val minWidth: Long,
    private val maxWidth: Long,
    private val actions: MainViewModel,
    private val state: MutableState<PlannedPaymentEntity?>,
    private val showAutoPay: Boolean,
    private val pendingState: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no badge and isPayment true, the icon key is "payments" and the colour
                // "#059669"; with isPayment false they are "home" and "#0284C7".
                ModifierFactory.Card(
                    iconKey = badge?.iconKey ?: if (isPayment) "payments" else "home",
                    colorHex = badge?.colorHex ?: if (isPayment) "#059669" else "#0284C7",
                    size = 38
                )
                Column {
                    Text(
                        text = card.name,
                        color = AppTheme.textPrimary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // A null bank drops out of the list, leaving only the cadence, which is
                    // lowercased and then capitalised, so "MONTHLY" becomes "Monthly".
                    Text(
                        text = listOfNotNull(
                            bank?.name,
                            card.cadence.lowercase().replaceFirstChar { it.uppercase() }
                        ).joinToString(" • "),
                        color = AppTheme.textSecondary(),
                        fontSize = 11.sp
                    )
                    // This condition is the exact negation of the catch-up condition below, so at
                    // most one of the two buttons shows. The label is backupBank's name, or empty
                    // when only the account id is blank.
                    if (backupBank != null || card.accountId.isNullOrBlank()) {
                        TextButton(
                            onClick = { state.value = card },
                            contentPadding = PaddingValues(horizontal = 0.dp)
                        ) {
                            Text(text = backupBank?.name ?: "", fontSize = 11.sp)
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    ModifierFactory.PaymentSchedule(title, minWidth, maxWidth)
                    // Recomputed on every recomposition from the current clock, so the count can
                    // change without the card changing.
                    val occurrences = CollectionUtils.occurrencesFrom(card, System.currentTimeMillis())
                    // Missed occurrences can only be caught up when the linked account still exists
                    if (!occurrences.isEmpty() && backupBank == null && !card.accountId.isNullOrBlank()) {
                        TextButton(
                            onClick = { actions.catchUp(card) },
                            contentPadding = PaddingValues(horizontal = 0.dp)
                        ) {
                            // With three occurrences the label reads the translated text followed
                            // by " (3)".
                            Text(
                                text = Strings.translate("Catch up") + " (" + occurrences.size + ")",
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // Non-payments are negated and formatted unsigned, so an amountMinor of 1500 is
                // passed as -1500 with signed false. showAutoPay is passed as hideValue.
                Text(
                    text = CurrencyFormatter.formatMoney(
                        minor = if (isPayment) card.amountMinor else -card.amountMinor,
                        currency = card.currency,
                        signed = isPayment,
                        hideValue = showAutoPay
                    ),
                    color = if (isPayment) AppTheme.positive() else AppTheme.negative(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.amountTextStyle
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Mark paid and Skip hand the unchanged card to the view model; the card only changes
            // here when the caller passes a new one.
            Button(onClick = { actions.markPaid(card) }) {
                Text(Strings.translate("Mark paid"))
            }
            TextButton(onClick = { actions.skip(card) }) {
                Text(Strings.translate("Skip"))
            }
            Spacer(Modifier.weight(1f))
            // The whole row is the toggle target, with at least 48dp of height, so tapping the
            // label also toggles. The Switch gets a null onCheckedChange so it does not consume
            // the tap itself. Its checked state follows card.autoPay, so it only moves once an
            // updated card arrives.
            Row(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .toggleable(
                        value = card.autoPay,
                        role = Role.Switch,
                        onValueChange = { actions.setAutoPay(card, it) }
                    ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = Strings.translate("Auto-pay"),
                    color = AppTheme.textSecondary(),
                    fontSize = 12.sp
                )
                Switch(checked = card.autoPay, onCheckedChange = null)
            }
            // selectPayment runs before pendingState is set, so the selection is already in the
            // view model when the caller reacts to pendingState becoming true.
            IconButton(onClick = {
                actions.selectPayment(card)
                pendingState.value = true
            }) {
                Icon(Icons.Outlined.Delete, contentDescription = null)
            }
        }
    }
}
