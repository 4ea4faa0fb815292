/*
 * Draws two card bodies into an enclosing Column: a short list of recent transactions, and a
 * profile form with optional sync credentials. Both read and write caller-owned MutableState
 * directly, so tapping a row sets selectedTx and every keystroke in the profile fields updates
 * name, email or password without any callback. The transaction list builds each row's subtitle
 * from resolved categories, review state and the formatted amount before handing it to ItemRow2.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.categoryIdsOf
import app.language.tr
import app.ledger.model.CategoryEntity
import app.ledger.model.CurrencyOption
import app.ledger.model.TransactionEntity
import app.theme.dividerColor
import app.theme.secondaryTextColor
import app.ui.common.PasswordVisibilityToggle
import app.ui.common.formatAmount

/** Latest five transactions, each with its categories, review state and amount. */
@Composable
fun ColumnScope.RecentTransactionsSection(
    transactions: MutableState<List<TransactionEntity>>,
    categoriesById: Map<String, CategoryEntity>,
    hideAmounts: Boolean,
    currencies: MutableState<List<CurrencyOption>>,
    selectedTx: MutableState<TransactionEntity?>,
) {
    // The first five entries in list order are shown, so the caller's ordering decides what counts
    // as recent, and a shorter list simply shows fewer rows.
    val recent = transactions.value.take(5)

    // With no entries the hint is shown and the loop below draws nothing.
    if (recent.isEmpty()) {
        Text(
            tr("Nothing recorded yet. Tap + to add your first entry."),
            color = secondaryTextColor(),
            fontSize = 13.sp
        )
    }

    // A divider goes before every row except the first, so there are only separators between rows
    // and none at the edges.
    recent.forEachIndexed { index, tx ->
        if (index > 0) {
            HorizontalDivider(color = dividerColor())
        }

        // Category ids with no entry in categoriesById are dropped rather than failing the row.
        val labels = categoryIdsOf(tx).mapNotNull { categoriesById[it] }

        // fall back to the transaction's own category when no label resolves
        val cat = labels.firstOrNull() ?: categoriesById[tx.categoryId]

        // Null parts are skipped before joining. For a pending transaction tagged Food, Food and
        // Travel, the result is "To review • Food + Travel • " followed by the formatted amount. A
        // transaction with no resolved labels skips the middle part, because the empty join fails
        // takeIf.
        val subtitle = listOfNotNull(
            if (tx.txType == "PENDING_REVIEW") tr("To review") else null,
            labels.map { it.name }.distinct().joinToString(" + ").takeIf { it.isNotBlank() },
            formatAmount(tx.amountMinor, currencies.value)
        ).joinToString(" • ")

        ItemRow2(tx, cat, subtitle, hideAmounts, onClick = { selectedTx.value = tx })
    }
}

/** Profile name plus optional cloud-sync credentials. */
@Composable
fun ColumnScope.ProfileCardContent(
    name: MutableState<String>,
    online: Boolean,
    email: MutableState<String>,
    password: MutableState<String>,
    showPassword: MutableState<Boolean>,
) {
    Text(
        tr("YOUR PROFILE"),
        color = secondaryTextColor(),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(10.dp))
    OutlinedTextField(
        value = name.value,
        onValueChange = { name.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(tr("Name")) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true
    )
    Spacer(Modifier.height(14.dp))

    Text(
        tr("CLOUD SYNC (OPTIONAL)"),
        color = secondaryTextColor(),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold
    )

    // Only the wording changes with online; the email and password fields stay editable either
    // way.
    val hint = if (online) {
        tr("Add an email and password to sync across devices, or leave both empty.")
    } else {
        tr("You're offline, so no account can be created now. Leave these empty and sign in from Settings later.")
    }

    Text(
        hint,
        color = secondaryTextColor(),
        fontSize = 12.sp
    )
    Spacer(Modifier.height(6.dp))

    OutlinedTextField(
        value = email.value,
        onValueChange = { email.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(tr("Email")) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        singleLine = true
    )
    Spacer(Modifier.height(10.dp))

    // PasswordVisibilityToggle gets showPassword, and the mask is chosen from that flag on each
    // recomposition, so flipping it switches between masked and plain text.
    OutlinedTextField(
        value = password.value,
        onValueChange = { password.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(tr("Password")) },
        trailingIcon = { PasswordVisibilityToggle(showPassword) },
        visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        singleLine = true
    )
}
