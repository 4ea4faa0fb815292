/*
 * Renders the input form for a recurring income or expense from stateless controls that read and
 * write MutableState holders passed in by the caller. Each chip, field and switch writes its
 * choice straight into its holder, so the caller owns every value and reads them back when saving.
 * String codes such as EXPENSE, INCOME, WEEKLY and CUSTOM are stored and compared as written, so
 * the caller must use the same spellings. The date picker is drawn here while showDatePicker is
 * true, but the form draws no category sheet and only raises showCategorySheet.
 */
package app.ledger.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ledger.components.CategoryPicker
import app.ledger.components.DatePickerModal
import app.ledger.i18n.localized
import app.ledger.model.AccountEntity
import app.ledger.theme.accentColor
import app.ledger.theme.errorTextColor
import app.ledger.theme.primaryTextColor
import app.ledger.theme.secondaryTextColor

/**
 * amount is passed in apart from amountText and is used only for the positive-amount warning; the
 * form never parses amountText, so the caller must keep amount in step with it.
 */
@Composable
fun RecurringTransactionForm(
    currencySymbol: String,
    amount: Long,
    transactionType: MutableState<String>,
    description: MutableState<String>,
    amountText: MutableState<String>,
    accounts: MutableState<List<AccountEntity>>,
    selectedAccountId: MutableState<String>,
    category: MutableState<String>,
    categories: MutableState<List<String>>,
    showCategorySheet: MutableState<Boolean>,
    repeatCadence: MutableState<String>,
    dueDateOption: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
    customDate: MutableState<Long?>,
    autoPay: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The two chips act as one choice: each sets transactionType, and the description label
        // and placeholder below switch between income and expense wording from the same value.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = transactionType.value == "EXPENSE",
                onClick = { transactionType.value = "EXPENSE" },
                label = { Text(localized("Expense")) },
            )
            FilterChip(
                selected = transactionType.value == "INCOME",
                onClick = { transactionType.value = "INCOME" },
                label = { Text(localized("Income")) },
            )
        }

        OutlinedTextField(
            value = description.value,
            onValueChange = { description.value = it },
            label = { Text(localized(if (transactionType.value == "INCOME") "Income name" else "Expense name")) },
            placeholder = { Text(localized(if (transactionType.value == "INCOME") "e.g. Salary" else "e.g. Rent")) },
            singleLine = true,
        )
        OutlinedTextField(
            value = amountText.value,
            onValueChange = { amountText.value = it.removePrefix(currencySymbol) },
            label = { Text("${localized("Amount")} ($currencySymbol)") },
            placeholder = { Text("${currencySymbol}0.00") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        // The warning shows only once something is typed: blank text shows nothing, while "0", or
        // any text that gives amount 0, shows it.
        if (!amountText.value.isBlank() && amount <= 0L) {
            Text(localized("Enter a positive amount greater than 0."), color = errorTextColor(), fontSize = 11.sp)
        }

        Text(localized("Account"), color = secondaryTextColor(), fontSize = 11.sp, fontWeight = FontWeight.Medium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // One chip per account; if selectedAccountId matches no account id, no chip is marked
            // selected.
            for (account in accounts.value) {
                FilterChip(
                    selected = selectedAccountId.value == account.id,
                    onClick = { selectedAccountId.value = account.id },
                    label = { Text(account.name) },
                )
            }
        }

        // Tapping only raises showCategorySheet; whatever shows the sheet must write the choice
        // back into category.
        CategoryPicker(
            label = localized("Category"),
            selected = category.value,
            options = categories.value,
            placeholder = localized("Select category"),
            onClick = { showCategorySheet.value = true },
        )

        Text(localized("Repeat Cadence"), color = secondaryTextColor(), fontSize = 11.sp, fontWeight = FontWeight.Medium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (cadence in listOf("WEEKLY", "MONTHLY", "YEARLY")) {
                FilterChip(
                    selected = repeatCadence.value == cadence,
                    onClick = { repeatCadence.value = cadence },
                    label = { Text(localized(cadence.lowercase().replaceFirstChar { it.uppercase() })) },
                )
            }
        }

        Text(localized("First Due Date"), color = secondaryTextColor(), fontSize = 11.sp, fontWeight = FontWeight.Medium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The "next cycle" option follows the selected repeat cadence
            val dueDateLabel = when (repeatCadence.value) {
                "WEEKLY" -> localized("In 1 Week")
                "YEARLY" -> localized("In 1 Year")
                else -> localized("In 1 Month")
            }
            FilterChip(
                selected = dueDateOption.value == "TODAY",
                onClick = { dueDateOption.value = "TODAY" },
                label = { Text(localized("Today")) },
            )
            FilterChip(
                selected = dueDateOption.value == "PLUS_7D",
                onClick = { dueDateOption.value = "PLUS_7D" },
                label = { Text(localized("In 7 Days")) },
            )
            // CYCLE is stored as one code whatever the cadence; only its label changes, and any
            // cadence other than WEEKLY or YEARLY gets the monthly label.
            FilterChip(
                selected = dueDateOption.value == "CYCLE",
                onClick = { dueDateOption.value = "CYCLE" },
                label = { Text(dueDateLabel) },
            )
            // Tapping opens the picker without changing dueDateOption, so CUSTOM is chosen only
            // after a date is picked; the label shows the stored date in the default locale's
            // format whenever customDate is set, even while another option is selected.
            FilterChip(
                selected = dueDateOption.value == "CUSTOM",
                onClick = { showDatePicker.value = true },
                label = {
                    Text(
                        customDate.value?.let { java.text.DateFormat.getDateInstance().format(java.util.Date(it)) }
                            ?: localized("Custom")
                    )
                },
            )
        }
        if (showDatePicker.value) {
            // With no stored date the picker opens on the current time; a picked date sets both
            // customDate and the CUSTOM option, while this form clears showDatePicker only through
            // onDismiss.
            DatePickerModal(
                initialDateMillis = customDate.value ?: System.currentTimeMillis(),
                onDateSelected = { millis ->
                    customDate.value = millis
                    dueDateOption.value = "CUSTOM"
                },
                onDismiss = { showDatePicker.value = false },
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the two text lines the remaining width, which keeps the switch at
            // the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(localized("Auto-Pay when due"), color = primaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Text(localized("Posts automatically when due date arrives"), color = secondaryTextColor(), fontSize = 10.sp)
            }
            Switch(
                checked = autoPay.value,
                onCheckedChange = { autoPay.value = it },
                colors = SwitchDefaults.colors(checkedTrackColor = accentColor()),
            )
        }
    }
}
