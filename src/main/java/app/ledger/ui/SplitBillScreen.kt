/*
 * Renders the split-bill form from state owned by the caller: text fields, chips and switches
 * write straight into the passed MutableStates, while total, myShare, shares and validationMessage
 * arrive already computed and are only displayed or checked here. No share arithmetic happens in
 * this function, so an edit reaches the shown amounts only after the caller recomputes those
 * parameters and recomposes. Saving hands the chosen account, categoryId, totals and shares to
 * viewModel.saveSplitBill and then closes the sheet through onDismiss.
 */
package app.ledger.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.negativeColor
import app.colors.positiveColor
import app.finance.CurrencyFormatter
import app.finance.FriendShare
import app.language.tr
import app.ledger.actions.MainViewModel
import app.ledger.components.ActionButton
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.theme.errorTextColor
import app.theme.secondaryTextColor

/** Content of the "split a bill" bottom sheet. */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SplitBillScreen(
    title: MutableState<String>,
    amountText: MutableState<String>,
    currency: String,
    suggestions: List<String>,
    myShare: Long,
    shares: ArrayList<FriendShare>,
    validationMessage: String?,
    total: Long,
    selectedAccount: AccountEntity?,
    viewModel: MainViewModel,
    categoryId: String?,
    onDismiss: () -> Unit,
    accounts: State<List<AccountEntity>>,
    selectedAccountId: MutableState<String?>,
    categories: ArrayList<CategoryEntity>,
    selectedCategoryId: MutableState<String?>,
    friends: MutableState<List<String>>,
    friendInput: MutableState<String>,
    includeMe: MutableState<Boolean>,
    customAmounts: MutableState<Boolean>,
    customAmountInputs: MutableState<Map<String, String>>,
) {
    // navigationBarsPadding and imePadding sit before verticalScroll, so the scrolling viewport
    // shrinks above the keyboard and system bars; the paddings after it pad the scrolled content
    // instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(tr("Split a bill"), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Text(
            tr("For a bill you paid. Your share is spending; what friends owe shows under Debts."),
            color = secondaryTextColor(),
            fontSize = 13.sp,
        )
        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(tr("What was this for?")) },
            singleLine = true,
        )
        // Input passes through CurrencyFormatter.filterInput for the current currency before it is
        // stored; the text is never parsed here, since total comes in as its own parameter.
        OutlinedTextField(
            value = amountText.value,
            onValueChange = { input -> amountText.value = CurrencyFormatter.filterInput(input, currency) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(tr("Total amount (%s)", currency)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )

        Text(tr("Paid from"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Highlight is read from selectedAccount while a click writes selectedAccountId, so a
            // chip shows as selected only after the caller turns the new id into selectedAccount.
            for (account in accounts.value) {
                FilterChip(
                    selected = selectedAccount?.id == account.id,
                    onClick = { selectedAccountId.value = account.id },
                    label = { Text(account.name) },
                )
            }
        }

        Text(tr("Category"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
        // sortedWith is stable and compareByDescending ranks true above false, so only the
        // category whose id equals categoryId moves to the front and the rest keep their order.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The selected category is shown first.
            for (category in categories.sortedWith(compareByDescending<CategoryEntity> { it.id == categoryId })) {
                // As with accounts, selection reads the categoryId parameter while the click
                // writes selectedCategoryId.
                FilterChip(
                    selected = categoryId == category.id,
                    onClick = { selectedCategoryId.value = category.id },
                    label = { Text(category.name) },
                )
            }
        }

        Text(tr("Friends"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Pressing Done adds the trimmed name in the same way as the Add button; a blank entry
            // adds nothing, yet the field is cleared either way.
            OutlinedTextField(
                value = friendInput.value,
                onValueChange = { friendInput.value = it },
                modifier = Modifier.weight(1f),
                label = { Text(tr("Friend name")) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = {
                    val name = friendInput.value.trim()
                    if (name.isNotEmpty()) friends.value = friends.value + name
                    friendInput.value = ""
                }),
                singleLine = true,
            )
            // isBlank matches the trimmed-empty check in onClick, so the button is disabled
            // exactly when a click would add nothing.
            TextButton(
                onClick = {
                    val name = friendInput.value.trim()
                    if (name.isNotEmpty()) friends.value = friends.value + name
                    friendInput.value = ""
                },
                enabled = !friendInput.value.isBlank(),
            ) {
                Text(tr("Add"))
            }
        }
        if (suggestions.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (name in suggestions) {
                    // Membership is an exact string match, so a suggestion disappears once that
                    // name is in friends, whether it was picked here or typed identically.
                    if (name !in friends.value) {
                        SuggestionChip(
                            onClick = {
                                friends.value = friends.value + name
                                friendInput.value = ""
                            },
                            label = { Text(name) },
                        )
                    }
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(tr("I am one of the people sharing"), modifier = Modifier.weight(1f), fontSize = 14.sp)
            Switch(checked = includeMe.value, onCheckedChange = { includeMe.value = it })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(tr("Different amounts"), modifier = Modifier.weight(1f), fontSize = 14.sp)
            Switch(
                checked = customAmounts.value,
                onCheckedChange = { enabled ->
                    // Start the per-friend fields from the even split.
                    if (enabled) {
                        // Seeding uses formatAmount on amountMinor, keyed by share name; associate
                        // keeps the last pair for a repeated name. Switching off leaves
                        // customAmountInputs as it is, and it is overwritten on the next
                        // switch-on.
                        customAmountInputs.value = shares.associate { it.name to CurrencyFormatter.formatAmount(it.amountMinor, currency) }
                    }
                    customAmounts.value = enabled
                },
            )
        }

        // The share line needs both includeMe and at least one friend; a negative myShare, for
        // example -150, is drawn in negativeColor, while zero and above use positiveColor.
        if (includeMe.value && friends.value.isNotEmpty()) {
            Text(
                tr("Your share: %s", CurrencyFormatter.format(myShare, currency)),
                color = if (myShare < 0L) negativeColor() else positiveColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // Rows come from shares, not friends, so they follow whatever split the caller computed.
        for (share in shares) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(share.name, modifier = Modifier.weight(1f), fontSize = 14.sp)
                if (customAmounts.value) {
                    // A name with no entry in customAmountInputs shows an empty field. Each edit
                    // builds a new map with map + pair rather than changing the old one, so the
                    // MutableState sees a new value and recomposes.
                    OutlinedTextField(
                        value = customAmountInputs.value[share.name] ?: "",
                        onValueChange = { input ->
                            customAmountInputs.value = customAmountInputs.value + (share.name to CurrencyFormatter.filterInput(input, currency))
                        },
                        modifier = Modifier.width(130.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                    )
                } else {
                    Text(CurrencyFormatter.format(share.amount, currency), fontSize = 14.sp)
                }
                // List minus removes only the first element equal to share.name; the row goes away
                // once the caller passes shares without it.
                IconButton(onClick = { friends.value = friends.value - share.name }) {
                    Icon(Icons.Default.Close, contentDescription = tr("Remove"))
                }
            }
        }

        // The error stays hidden while total is zero or no friend is added, so a fresh form shows
        // no message, though the save button stays disabled by any non-null validationMessage.
        if (validationMessage != null && total > 0L && friends.value.isNotEmpty()) {
            Text(tr(validationMessage), color = errorTextColor(), fontSize = 13.sp)
        }
        ActionButton(
            tr("Save split"),
            {
                // The null check repeats the enabled condition and lets selectedAccount be passed
                // as non-null; onDismiss runs only after saveSplitBill has been called.
                if (selectedAccount != null) {
                    viewModel.saveSplitBill(selectedAccount, categoryId, total, myShare, shares, title.value)
                    onDismiss()
                }
            },
            enabled = validationMessage == null && selectedAccount != null,
        )
    }
}
