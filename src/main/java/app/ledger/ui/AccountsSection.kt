/*
 * Renders an accounts block in one of two shapes, chosen by the private mode flag. Mode 0 wraps
 * the content in a titled SectionCard with a 'See all' action. Any other mode lists up to four
 * accounts followed by a full-width button. The two public constructors differ only in parameter
 * order, and that order is what picks the mode. Callers build an instance and call it like a
 * composable through invoke.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.language.Strings
import app.ledger.components.AccountsButtonLabel
import app.ledger.components.SectionCard
import app.ledger.model.AccountEntity
import app.theme.AppColors

/**
 * The accounts are held as MutableState, so reading items.value during invoke lets Compose
 * recompose when the list is replaced.
 */
class AccountsSection private constructor(
    private val mode: Int,
    val onSeeAll: () -> Unit,
    val items: MutableState<List<AccountEntity>>,
    val compact: Boolean,
    val onItemClick: () -> Unit,
) {

    // Card content: the first accounts and a full-width button
    constructor(
        onSeeAll: () -> Unit,
        items: MutableState<List<AccountEntity>>,
        compact: Boolean,
        onItemClick: () -> Unit,
    ) : this(1, onSeeAll, items, compact, onItemClick)

    // List item: the section card holding the content above
    constructor(
        onSeeAll: () -> Unit,
        onItemClick: () -> Unit,
        items: MutableState<List<AccountEntity>>,
        compact: Boolean,
    ) : this(0, onSeeAll, items, compact, onItemClick)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val title = Strings.format("Accounts")
                val action = Strings.format("See all")
                SectionCard(title, actionLabel = action, onAction = onSeeAll) {
                    // These argument types match the (callback, list, flag, callback) constructor,
                    // so this inner instance runs in mode 1 with the same items and compact flag
                    // inside the card slot.
                    AccountsSection(onItemClick, items, compact, onSeeAll)()
                }
            }
            else -> {
                // take(4) caps the list at four rows, and a divider is drawn only before the
                // second and later rows. Three accounts give two dividers, and an empty list shows
                // just the button.
                items.value.take(4).forEachIndexed { index, account ->
                    if (index > 0) {
                        HorizontalDivider(color = AppColors.Divider)
                    }
                    accountSummaryRow(account, compact, onItemClick)
                }
                OutlinedButton(onClick = onSeeAll, modifier = Modifier.fillMaxWidth()) {
                    AccountsButtonLabel(items)
                }
            }
        }
    }
}
