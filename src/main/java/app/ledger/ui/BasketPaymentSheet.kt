/*
 * Draws a scrolling form for turning a shopping basket into an expense: a header with the item
 * count, a summary card, payee and amount fields, account chips, a category picker, an optional
 * confirmation card and Cancel/Convert buttons. Every editable value lives in a MutableState owned
 * by the caller, which this code writes directly. The amount arrives twice: as raw text that the
 * field edits, and as amountCents, which the caller must recompute from that text. Only
 * amountCents drives the Convert button and the values sent through onConvertToExpense, in the
 * order account id, cents, category, payee.
 */
package app.ledger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.CategorySetter
import app.category.ConfirmButton
import app.finance.FinanceUtils
import app.language.localized
import app.ledger.model.AccountEntity
import app.theme.cardBackground
import app.theme.cardBorder
import app.theme.confirmBackground
import app.theme.confirmBorder
import app.theme.primary
import app.theme.primaryDark
import app.theme.primaryLight
import app.theme.textDark
import app.theme.textGray

/**
 * This function never parses amountText itself, so if the caller does not update amountCents after
 * a text edit, Convert will enable and submit the stale cents value.
 */
@Composable
private fun ColumnScope.BasketPaymentSheet(
    payee: MutableState<String>,
    amountText: MutableState<String>,
    currencySymbol: String,
    categories: List<String>,
    basketItems: ArrayList<*>,
    basketTotal: Long,
    showConfirmation: MutableState<Boolean>,
    accounts: List<AccountEntity>,
    selectedAccountId: MutableState<String?>,
    selectedCategory: MutableState<String>,
    showAddCategory: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onConvertToExpense: (String, Long, String, String) -> Unit,
    amountCents: Long,
) {
    // System-bar and keyboard padding are applied before verticalScroll, so the scroll area
    // shrinks above the keyboard and the lower fields can still be scrolled into view. Padding
    // added after the scroll applies to the scrolled content instead.
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding()
        .verticalScroll(rememberScrollState()).padding(horizontal = 20.dp).padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(38.dp).clip(RoundedCornerShape(12.dp)).background(primaryLight),
                contentAlignment = Alignment.Center) {
                Icon(Icons.Default.ShoppingCart, contentDescription = null, tint = primary)
            }
            // The weight lets the title text fill whatever width is left beside the 38dp icon box.
            Column(modifier = Modifier.weight(1f)) {
                Text(localized("Convert Basket to Expense"), color = textDark, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // Only the size of basketItems is read here, so the element type does not matter
                // to this line.
                Text(localized("%s • Original checklist will stay saved", FinanceUtils.pluralize(basketItems.size, "item")), color = textGray, fontSize = 12.sp)
            }
        }
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = cardBackground,
            border = BorderStroke(1.dp, cardBorder)) {
            // The total and the items are passed through unchanged, and BasketSummary decides how
            // to show them.
            BasketSummary(basketTotal, currencySymbol, basketItems)
        }
        OutlinedTextField(value = payee.value, onValueChange = { payee.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(localized("Payee")) },
            singleLine = true, shape = RoundedCornerShape(12.dp))
        // removePrefix strips one leading currency symbol only, so with "$" both "$12.50" and
        // "12.50" are stored as "12.50". Each edit also hides the confirmation card, so a card
        // shown for an earlier amount cannot stay on screen after the amount changes.
        OutlinedTextField(value = amountText.value,
            onValueChange = {
                amountText.value = it.removePrefix(currencySymbol)
                showConfirmation.value = false
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(localized("Amount (%s)", currencySymbol)) },
            placeholder = { Text("${currencySymbol}0.00") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true, shape = RoundedCornerShape(12.dp))
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(localized("Pay From Account"), color = textGray, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            // The chips scroll sideways, so a long account list stays on one line instead of being
            // squeezed.
            Row(modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is marked selected by id equality. Tapping a chip only ever sets an id,
                // so there is no way to deselect. With an empty list no chips appear, and Convert
                // stays disabled while selectedAccountId is null.
                accounts.forEach { account ->
                    FilterChip(selected = selectedAccountId.value == account.id,
                        onClick = { selectedAccountId.value = account.id },
                        label = { Text(account.name) },
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = primaryLight,
                            selectedLabelColor = primaryDark))
                }
            }
        }
        // Wrapping the lambda in remember hands CategorySetter the same callback instance on every
        // recomposition. The callback only raises showAddCategory, and showing the add-category UI
        // is left to the caller.
        CategorySetter(localized("Expense Category"), selectedCategory.value, categories, localized("Select expense category"),
            null, null, remember { { showAddCategory.value = true } })
        // This sheet only ever sets showConfirmation to false, so the card appears only when the
        // caller or ConfirmButton sets the flag to true.
        if (showConfirmation.value) {
            // Confirmation card shown above the action buttons
            Surface(shape = RoundedCornerShape(12.dp), color = confirmBackground,
                border = BorderStroke(1.dp, confirmBorder.copy(alpha = 0.45f))) {
                // ConfirmButton receives the same state objects and callbacks as the Convert
                // button, so both act on the current selection and amount.
                ConfirmButton(onDismiss, selectedAccountId, onConvertToExpense, selectedCategory, amountCents, payee)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel only calls onDismiss and leaves every state value as it is.
            OutlinedButton(onClick = onDismiss) { Text(localized("Cancel")) }
            Spacer(modifier = Modifier.width(8.dp))
            // The button is enabled only when an account is chosen and amountCents is above zero.
            // For example, account "a1" with 1250 cents gives onConvertToExpense("a1", 1250,
            // category, payee). Category and payee are passed as they are, with no check here.
            Button(
                onClick = {
                    val accountId = selectedAccountId.value
                    if (accountId != null) {
                        // The account id is read again at click time rather than trusted from the
                        // enabled check, and the null test also lets Kotlin treat the id as
                        // non-null.
                        onConvertToExpense(accountId, amountCents, selectedCategory.value, payee.value)
                        // The flag is cleared only after the conversion callback has run, which
                        // hides the confirmation card.
                        showConfirmation.value = false
                    }
                },
                enabled = selectedAccountId.value != null && amountCents > 0L,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primary),
            ) { Text(localized("Convert")) }
        }
    }
}

/** [BasketPaymentSheet] under the name the shopping list's basket dialog draws it by (ShoppingListsScreen.kt). */
@Composable
internal fun ColumnScope.BasketPaymentContent(
    payee: MutableState<String>, amountText: MutableState<String>, currencySymbol: String, categories: List<String>, basketItems: ArrayList<*>,
    basketTotal: Long, showConfirmation: MutableState<Boolean>, accounts: List<AccountEntity>, selectedAccountId: MutableState<String?>,
    selectedCategory: MutableState<String>, showAddCategory: MutableState<Boolean>, onDismiss: () -> Unit,
    onConvertToExpense: (String, Long, String, String) -> Unit, amountCents: Long,
) = BasketPaymentSheet(payee, amountText, currencySymbol, categories, basketItems, basketTotal, showConfirmation, accounts, selectedAccountId,
    selectedCategory, showAddCategory, onDismiss, onConvertToExpense, amountCents)
