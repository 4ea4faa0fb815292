/*
 * Renders the form that creates a reminder when reminder is null or edits one otherwise. Every
 * editable field lives in MutableState owned by the caller, so edits write straight back and
 * survive recomposition. The date is not picked here: the due button only raises showDatePicker,
 * and the caller must supply the resulting dueAtMs and dueLabel. Saving reads all current state
 * values at click time, passes them to buildReminder and hands the result to onSave. Deleting
 * calls onDelete and then closes the sheet through showSheet.
 */
package app.ledger.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import app.language.tr
import app.ledger.model.AccountEntity
import app.ledger.model.ReminderEntity
import app.theme.dividerColor
import app.theme.secondaryTextColor
import app.ui.common.PrimaryButton

/** Create or edit form shown inside the reminder bottom sheet. */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ReminderEditSheet(
    reminder: ReminderEntity?,                // null = creating a new reminder
    title: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
    amount: MutableState<String>,
    currency: String,
    notes: MutableState<String>,
    dueAtMs: Long?,
    onSave: (ReminderEntity) -> Unit,
    reminderType: MutableState<String>,
    dueLabel: MutableState<String>,
    repeats: MutableState<String>,
    accountId: MutableState<String?>,
    remindDaysBefore: MutableState<Int>,
    onDelete: (ReminderEntity) -> Unit,
    accountChoices: List<AccountEntity>,
    showSheet: MutableState<Boolean>,
) {
    // Inset padding for the navigation bars and the keyboard is applied before verticalScroll, so
    // the scrolling area shrinks above the keyboard instead of the lower fields being hidden under
    // it. The horizontal and bottom padding sit inside the scroll and move with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            if (reminder == null) tr("New reminder") else tr("Edit reminder"),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )

        // ---- TYPE ----
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ReminderTypeChips(reminderType, reminder, remindDaysBefore)
        }

        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(tr("Title")) },
            placeholder = { Text(tr("e.g. Rent")) },
            singleLine = true
        )

        // The button only sets the flag. dueLabel is whatever text the caller put there, and
        // dueAtMs is a plain parameter, so a picked date reaches this form only when the caller
        // recomposes it with new values.
        OutlinedButton(
            onClick = { showDatePicker.value = true },
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)
        ) {
            Text(dueLabel.value)
        }

        // ---- REPEATS ----
        Text(tr("Repeats"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A chip is selected only when its key equals repeats.value exactly, so a stored value
            // that is not among repeatOptions leaves every chip unselected until one is tapped.
            for ((key, label) in repeatOptions) {
                FilterChip(
                    selected = repeats.value == key,
                    onClick = { repeats.value = key },
                    label = { Text(label) }
                )
            }
        }

        // ---- REMIND ME ----
        Text(tr("Remind me"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The offsets are fixed. A reminder saved with, say, 2 days shows no selected chip
            // here, but its value still passes to buildReminder unchanged unless a chip is tapped.
            for (days in listOf(0, 1, 3, 7, 15)) {
                FilterChip(
                    selected = remindDaysBefore.value == days,
                    onClick = { remindDaysBefore.value = days },
                    label = { Text(days.toString()) }
                )
            }
        }

        // ---- ACCOUNT ----
        Text(tr("Account (optional)"), color = secondaryTextColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The None chip stands for a null accountId, so exactly one chip is selected whenever
            // accountId is null or matches an account in accountChoices, and an id not in the list
            // selects none.
            FilterChip(
                selected = accountId.value == null,
                onClick = { accountId.value = null },
                label = { Text(tr("None")) }
            )
            for (account in accountChoices) {
                FilterChip(
                    selected = accountId.value == account.id,
                    onClick = { accountId.value = account.id },
                    label = { Text(account.name) }
                )
            }
        }

        // The amount stays a raw string: the decimal keyboard does not stop input such as "1.2.3",
        // and nothing here parses it before it goes to buildReminder.
        OutlinedTextField(
            value = amount.value,
            onValueChange = { amount.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(currency) },
            // card-due reminders tied to an account get an extra hint below the field
            supportingText = if (reminderType.value == "CARD_DUE" && accountId.value != null) {
                { Text(tr("Leave empty to use the card balance")) }
            } else {
                // Without supporting text the slot is null rather than an empty composable, so the
                // field reserves no space below itself. For example, type CARD_DUE with a null
                // accountId takes this branch.
                null
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )

        OutlinedTextField(
            value = notes.value,
            onValueChange = { notes.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(tr("Notes")) }
        )

        HorizontalDivider(color = dividerColor())

        // Saving needs a non-blank title and a due time. A title of only spaces, or no date picked
        // yet, keeps the button disabled, while amount, notes and account may be empty.
        val canSave = title.value.isNotBlank() && dueAtMs != null
        // Saving does not touch showSheet, so closing the sheet after onSave is left to the
        // caller, unlike delete below.
        PrimaryButton(
            tr("Save reminder"),
            onClick = {
                onSave(
                    buildReminder(
                        reminder,
                        dueAtMs,
                        currency,
                        title.value,
                        reminderType.value,
                        amount.value,
                        repeats.value,
                        accountId.value,
                        notes.value,
                        remindDaysBefore.value
                    )
                )
            },
            enabled = canSave
        )

        // Delete appears only when editing, since there is no stored reminder to remove while
        // creating. onDelete runs before the sheet is hidden.
        if (reminder != null) {
            TextButton(
                onClick = {
                    onDelete(reminder)
                    showSheet.value = false
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(tr("Delete reminder"))
            }
        }
    }
}
