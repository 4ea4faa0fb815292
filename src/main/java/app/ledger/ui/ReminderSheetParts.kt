package app.ledger.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.finance.FinanceUtils
import app.language.Strings.tr
import app.ledger.model.ReminderEntity
import java.util.UUID

/**
 * ReminderEditSheet's type chips: one chip per entry of reminderTypes. Picking a type also sets the
 * lead days to that type's default, as ReminderForm's chips do.
 */
@Composable
fun ReminderTypeChips(reminderType: MutableState<String>, reminder: ReminderEntity?, remindDaysBefore: MutableState<Int>) {
    for ((key, label, days) in reminderTypes) {
        FilterChip(
            selected = reminderType.value == key,
            onClick = {
                reminderType.value = key
                remindDaysBefore.value = days
            },
            label = { Text(tr(label)) },
        )
    }
}

/**
 * The reminder ReminderEditSheet's Save hands to onSave: an edited reminder keeps its id and creation
 * time, a new one gets a fresh id. The raw amount is parsed here; blank or unreadable text counts as 0.
 */
fun buildReminder(
    reminder: ReminderEntity?,
    dueAtMs: Long?,
    currency: String,
    title: String,
    kind: String,
    amount: String,
    repeat: String,
    accountId: String?,
    note: String,
    remindDaysBefore: Int,
): ReminderEntity {
    val now = System.currentTimeMillis()
    return ReminderEntity(
        id = reminder?.id ?: UUID.randomUUID().toString(),
        title = title.trim(),
        kind = kind,
        dueAtEpochMs = dueAtMs ?: 0L,
        repeat = repeat,
        amountMinor = FinanceUtils.parseAmountExpression(amount, currency) ?: 0L,
        currency = currency,
        accountId = accountId,
        note = note,
        remindDaysBefore = remindDaysBefore,
        createdAtEpochMs = reminder?.createdAtEpochMs ?: now,
        updatedAtEpochMs = now,
    )
}
