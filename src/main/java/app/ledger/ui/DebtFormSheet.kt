/*
 * Renders a scrollable form for adding or managing a debt, where every editable field reads and
 * writes a MutableState owned by the caller, so the caller sets the starting values and keeps them
 * across recompositions. Chips, buttons and the switch only change those states, and nothing is
 * stored here. The save button is the one place that turns the chosen due-date option into epoch
 * milliseconds and passes every value to onSubmit. The date picker appears while
 * showDatePickerState is true and writes its result back into dueDateMillisState and
 * dueDateOptionState.
 */
package app.ledger.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.DueDatePickerDialog
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.theme.accentColor
import app.theme.cardColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import java.text.SimpleDateFormat
import java.util.Date

/**
 * manageDebt chooses the title and button wording and stops an account choice from switching on
 * the initial transaction. existingDebt separately decides the KEEP chip, Delete versus Cancel,
 * and the picker's fallback date. onSubmit receives, in order: name, amount, type, account id, due
 * date, description and the initial-transaction flag.
 */
@Composable
fun DebtFormSheet(
    manageDebt: Boolean,
    nameState: MutableState<String>,
    amountState: MutableState<String>,
    currencySymbol: String,
    existingDebt: DebtEntity?,
    dueDateMillisState: MutableState<Long?>,
    dueDateOptionState: MutableState<String>,
    descriptionState: MutableState<String>,
    debtTypeState: MutableState<String>,
    accountState: MutableState<String?>,
    includeInitialTransactionState: MutableState<Boolean>,
    accounts: List<AccountEntity>,
    dateFormat: SimpleDateFormat,
    showDatePickerState: MutableState<Boolean>,
    onDelete: (DebtEntity) -> Unit,
    onCancel: () -> Unit,
    initialAmount: Long,
    onSubmit: (String, Long, String, String?, Long?, String, Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The title depends only on manageDebt, not on whether existingDebt is null.
        Text(
            if (manageDebt) Strings.localize("Manage Debt") else Strings.localize("Add Debt"),
            color = primaryTextColor(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = cardColor()
        ) {
            Row(Modifier.padding(4.dp)) {
                // Two buttons act as a segmented toggle: the one whose string equals debtTypeState
                // is drawn bold. Any other stored value leaves both buttons in normal weight.
                listOf("LENT", "BORROWED").forEach { type ->
                    TextButton(onClick = { debtTypeState.value = type }, modifier = Modifier.weight(1f)) {
                        Text(
                            if (type == "LENT") Strings.localize("I Lent") else Strings.localize("I Borrowed"),
                            fontWeight = if (debtTypeState.value == type) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
        }

        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(Strings.localize("Debt Name")) },
            placeholder = { Text(Strings.localize("Who is this debt with?")) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )

        // The currency symbol is stripped only when it is at the very start of the typed text. For
        // example, with symbol "$", input "$12.5" is stored as "12.5". The amount sent on save is
        // initialAmount, not this text.
        OutlinedTextField(
            value = amountState.value,
            onValueChange = { amountState.value = it.removePrefix(currencySymbol) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("${Strings.localize("Total Owed")} ($currencySymbol)") },
            placeholder = { Text("${currencySymbol}0") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )

        Text(Strings.localize("Account"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Choosing no account also clears the initial-transaction flag, so a debt without an
            // account is never submitted with that flag set.
            FilterChip(
                selected = accountState.value == null,
                onClick = {
                    accountState.value = null
                    includeInitialTransactionState.value = false
                },
                label = { Text(Strings.localize("No Account")) }
            )
            // Picking an account switches the initial transaction on for a new debt only. In
            // manage mode the flag keeps whatever value it already had.
            for (account in accounts) {
                FilterChip(
                    selected = accountState.value == account.id,
                    onClick = {
                        accountState.value = account.id
                        if (!manageDebt) includeInitialTransactionState.value = true
                    },
                    label = { Text(account.name) }
                )
            }
        }

        // The initial ledger transaction is only offered for a new debt tied to an account
        if (!manageDebt && accountState.value != null) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        Strings.localize("Create initial ledger transaction"),
                        color = primaryTextColor(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Any type other than "LENT" shows the wording that adds cash to the balance.
                    Text(
                        if (debtTypeState.value == "LENT") Strings.localize("Deducts from selected account balance")
                        else Strings.localize("Adds cash to selected account balance"),
                        color = secondaryTextColor(),
                        fontSize = 11.sp
                    )
                }
                Switch(
                    includeInitialTransactionState.value,
                    { includeInitialTransactionState.value = it },
                    colors = SwitchDefaults.colors(checkedTrackColor = accentColor())
                )
            }
        }

        Text(Strings.localize("Due Date (Optional)"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip stores an option key instead of a timestamp. The actual date is worked out
            // only when the form is saved.
            FilterChip(
                selected = dueDateOptionState.value == "NONE",
                onClick = { dueDateOptionState.value = "NONE" },
                label = { Text(Strings.localize("None")) }
            )
            // KEEP is offered only when the debt being edited already has a due date, and its
            // label shows that stored date.
            val keepDueDate = existingDebt?.dueDate
            if (keepDueDate != null) {
                FilterChip(
                    selected = dueDateOptionState.value == "KEEP",
                    onClick = { dueDateOptionState.value = "KEEP" },
                    label = { Text(dateFormat.format(Date(keepDueDate))) }
                )
            }
            FilterChip(
                selected = dueDateOptionState.value == "PLUS_7",
                onClick = { dueDateOptionState.value = "PLUS_7" },
                label = { Text(Strings.localize("+7 Days")) }
            )
            FilterChip(
                selected = dueDateOptionState.value == "PLUS_30",
                onClick = { dueDateOptionState.value = "PLUS_30" },
                label = { Text(Strings.localize("+30 Days")) }
            )
            // Tapping Custom only opens the picker. The option becomes CUSTOM only after a date is
            // chosen. The label shows any date picked earlier, even while another option is
            // selected.
            FilterChip(
                selected = dueDateOptionState.value == "CUSTOM",
                onClick = { showDatePickerState.value = true },
                label = {
                    Text(dueDateMillisState.value?.let { dateFormat.format(Date(it)) } ?: Strings.localize("Custom"))
                }
            )
        }

        // The starting date is the date picked in this form if there is one, then the debt's saved
        // due date, then the current time.
        if (showDatePickerState.value) {
            DueDatePickerDialog(
                dueDateMillisState.value ?: existingDebt?.dueDate ?: System.currentTimeMillis(),
                { millis ->
                    dueDateMillisState.value = millis
                    // Setting the option here selects the Custom chip as soon as a date comes back
                    // from the picker. The third lambda only clears the flag that keeps the dialog
                    // on screen.
                    dueDateOptionState.value = "CUSTOM"
                },
                { showDatePickerState.value = false }
            )
        }

        OutlinedTextField(
            value = descriptionState.value,
            onValueChange = { descriptionState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(Strings.localize("Description")) },
            placeholder = { Text(Strings.localize("Notes (optional)")) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // An existing debt replaces Cancel with Delete, so no cancel button is shown while
            // editing.
            if (existingDebt != null) {
                TextButton(onClick = { onDelete(existingDebt) }) { Text(Strings.localize("Delete")) }
            } else {
                TextButton(onClick = onCancel) { Text(Strings.localize("Cancel")) }
            }
            // The due date is worked out at tap time from the current clock. PLUS_7 adds
            // 604,800,000 ms and PLUS_30 adds 2,592,000,000 ms. The Long literal matters because
            // the 30-day product exceeds Int range. KEEP with no existing debt, NONE, and any
            // unknown key all give null. CUSTOM gives null if no date was picked. Saving stays
            // disabled while the name is blank or whitespace-only, or while initialAmount is zero
            // or negative.
            Button(
                onClick = {
                    val dueDate = when (dueDateOptionState.value) {
                        "KEEP" -> existingDebt?.dueDate
                        "PLUS_7" -> System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000
                        "PLUS_30" -> System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000
                        "CUSTOM" -> dueDateMillisState.value
                        else -> null
                    }
                    onSubmit(
                        nameState.value,
                        initialAmount,
                        debtTypeState.value,
                        accountState.value,
                        dueDate,
                        descriptionState.value,
                        includeInitialTransactionState.value
                    )
                },
                enabled = !nameState.value.isBlank() && initialAmount > 0L,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor())
            ) {
                // Only the label changes between modes. The same onSubmit handles both create and
                // update.
                Text(if (manageDebt) Strings.localize("Update") else Strings.localize("Save"), fontWeight = FontWeight.Bold)
            }
        }
    }
}
