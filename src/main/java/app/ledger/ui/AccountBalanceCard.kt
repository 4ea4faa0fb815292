/*
 * Shows a scrollable summary of one account's balance, record count and planned bill count, and
 * lets the user choose between moving everything to another account or removing the account while
 * keeping its history. The choice goes into two caller-owned states: keepMovedRecords is true for
 * move, false for remove and null while nothing is picked, and moveAccountId holds the chosen
 * destination. Both are read during composition, so setting them recomposes the card and shows or
 * hides the destination chips. The caller passes target as null while loading, and showMoveChoice
 * decides whether any choice is offered.
 */
package app.ledger.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.ledger.model.AccountDeletionImpact
import app.ledger.model.AccountEntity
import app.language.Strings
import app.ledger.theme.ColorTheme
import finance.format
import java.util.ArrayList

/** Impact preview that reports the account's balance, records and planned bills and offers to move or remove it. */
class AccountBalanceCard(
    val target: AccountDeletionImpact?,
    val showMoveChoice: Boolean,
    val masked: Boolean,
    val destinations: ArrayList<AccountEntity>,
    val keepMovedRecords: MutableState<Boolean?>,
    val moveAccountId: MutableState<String?>
) : @Composable () -> Unit {
    /**
     * Emits the card into whatever composition calls the object, so one instance can be passed
     * anywhere a plain composable lambda is expected.
     */
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The local copy lets the branches below use current as non-null once the first branch
            // has ruled out null.
            val current = target
            // Order matters here: loading wins over everything, and a false showMoveChoice hides
            // the details and both options even when the target is present.
            when {
                current == null -> Text(text = Strings.text("Checking this account\u2026"), color = ColorTheme.onSurfaceVariant(), fontSize = 13.sp)
                !showMoveChoice -> Text(text = Strings.text("This account has no balance, records or bills."), color = ColorTheme.onSurfaceVariant(), fontSize = 13.sp)
                else -> {
                    // The balance is stored in minor units and formatted with the account's own
                    // currency, and masked is passed through so a hidden balance stays hidden
                    // here.
                    val balance = CurrencyFormatter.format(current.account.balanceMinor, current.account.currency, masked = masked)
                    // Only exactly 1 takes the singular wording, so a count of 0 reads "0 records"
                    // and 3 reads "3 records"; the same rule applies to bills below.
                    val records = if (current.transactionCount == 1) Strings.text("1 record") else Strings.text("%s records", current.transactionCount)
                    val bills = if (current.plannedCount == 1) Strings.text("1 planned bill") else Strings.text("%s planned bills", current.plannedCount)
                    Text(
                        text = Strings.text(
                            "Balance %s, %s, %s.", balance, records, bills
                        ),
                        color = ColorTheme.onSurface(), fontSize = 13.sp
                    )
                    // The move option appears only when there is at least one destination; with an
                    // empty list the user can only pick removal.
                    if (destinations.isNotEmpty()) {
                        // The trailing lambda marks move as the choice; this header shows as
                        // checked only for true, not for null.
                        AccountSummary.sectionHeader(checked = keepMovedRecords.value == true, title = Strings.text("Move everything to another account"), subtitle = Strings.text("The balance, records and bills carry over.")) {
                            keepMovedRecords.value = true }
                        // Destination chips appear only after move is chosen. Choosing removal
                        // later hides them but does not clear moveAccountId.
                        if (keepMovedRecords.value == true) {
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                // There is one chip per destination, and a chip shows as selected
                                // when its id equals moveAccountId.
                                for (account in destinations) {
                                    FilterChip(
                                        selected = moveAccountId.value == account.id,
                                        onClick = { moveAccountId.value = account.id },
                                        label = { Text(account.name) },
                                    )
                                }
                            }
                        }
                    }
                    // The remove option is always shown in this branch, even when no destination
                    // exists.
                    AccountSummary.sectionHeader(checked = keepMovedRecords.value == false, title = Strings.text("Remove it and keep the history"), subtitle = Strings.text("The balance leaves your net worth. Records stay, marked as removed, and its bills stop auto-paying.")) {
                        keepMovedRecords.value = false }
                }
            }
        }
    }
}
