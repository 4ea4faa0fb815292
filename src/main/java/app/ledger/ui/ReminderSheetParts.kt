package app.ledger.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.language.LanguageManager
import app.ledger.components.DatePickerModal
import app.ledger.model.AccountEntity
import app.raltezo.ui.uncheckedCast
import app.theme.sheetColor
import app.theme.textColor
import java.text.SimpleDateFormat
import java.util.Date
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

/**
 * The dates screen's add/edit sheet: ReminderEditSheet in a bottom sheet, its fields starting from
 * BillDefaultValue (kinds 0-7: type, note, amount, title, due date, repeat, account, lead days), the due
 * date picked in DatePickerModal. Cancel, or a delete (which hides the sheet), hands over to [onCancel].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderSheet(
    existing: ReminderEntity?,
    accounts: List<AccountEntity>,
    currency: String,
    onCancel: () -> Unit,
    onSave: (ReminderEntity) -> Unit,
    onDelete: (ReminderEntity) -> Unit,
) {
    fun <T> start(kind: Int): MutableState<T> = uncheckedCast(BillDefaultValue(existing, kind).invoke())
    val reminderType = remember(existing) { start<String>(0) }
    val notes = remember(existing) { start<String>(1) }
    val amount = remember(existing) { start<String>(2) }
    val title = remember(existing) { start<String>(3) }
    val dueAt = remember(existing) { start<Long>(4) }
    val repeats = remember(existing) { start<String>(5) }
    val accountId = remember(existing) { start<String?>(6) }
    val leadDays = remember(existing) { start<Int>(7) }
    val showDatePicker = remember { mutableStateOf(false) }
    val showSheet = remember { mutableStateOf(true) }
    val dueLabel = remember { mutableStateOf("") }
    dueLabel.value = SimpleDateFormat("d MMM yyyy", LanguageManager.currentLocale).format(Date(dueAt.value))
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = sheetColor(),
        contentColor = textColor(),
    ) {
        ReminderEditSheet(
            existing, title, showDatePicker, amount, currency, notes, dueAt.value, onSave, reminderType, dueLabel,
            repeats, accountId, leadDays, onDelete, accounts, showSheet,
        )
    }
    if (showDatePicker.value) {
        DatePickerModal(dueAt.value, { dueAt.value = it }, { showDatePicker.value = false })
    }
    if (!showSheet.value) onCancel()
}
