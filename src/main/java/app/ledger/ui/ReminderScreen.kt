/*
 * Shows due items grouped by how many days are left, with a bottom-sheet form to add, edit or
 * delete a reminder. ReminderScreen collects due items, reminders, accounts and the session from
 * the view model, splits the due items into time buckets and renders one row per item.
 * ReminderForm appears while addingReminder is true or editingReminder is set. Its fields live in
 * saveable state keyed by the reminder's id. On Save it builds a ReminderEntity that the screen
 * passes to the view model before closing the form. getCategoryStyle and formatDueLabel turn a due
 * item's kind and day count into an icon, a tint and a label.
 */
package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.AppCard
import common.ConfirmDeleteDialog
import common.DatePickerDialogHost
import common.Dimens
import app.category.PendingDelete
import common.categoryIcon
import app.ledger.model.AccountEntity
import app.ledger.model.ReminderEntity
import app.finance.DueItem
import app.finance.DueKind
import finance.parseAmountMinor
import app.language.LanguageManager
import i18n.tr
import theme.backgroundColor
import theme.dangerColor
import theme.sheetColor
import theme.surfaceColor
import theme.textColor
import app.ledger.actions.MainViewModel
import app.ledger.actions.accountsFlow
import app.ledger.actions.insightsFlow
import app.ledger.ui.reminder.recurringFlow
import app.ledger.ui.reminder.id
import app.ledger.model.recurrence
import java.text.SimpleDateFormat
import java.util.Date

// Reminder type key, label and default lead days.
val reminderTypes = listOf(
    Triple("CARD_DUE", "Card due", 3),
    Triple("EMI", "EMI", 3),
    Triple("BILL", "Bill", 3),
    Triple("INSURANCE", "Insurance", 7),
    Triple("TAX", "Tax", 7),
    Triple("SUBSCRIPTION", "Subscription", 1),
    Triple("DOCUMENT", "Renewal", 7),
    Triple("OTHER", "Other", 3),
)

/**
 * The keys are what ReminderForm stores in ReminderEntity.recurrence; only the labels reach the
 * chips. "NONE" is the form's default for a new reminder.
 */
val recurrenceOptions = listOf(
    Pair("NONE", "Once"),
    Pair("MONTHLY", "Monthly"),
    Pair("QUARTERLY", "Quarterly"),
    Pair("YEARLY", "Yearly"),
)

@Composable
fun ReminderScreen(
    vm: MainViewModel,
    onOpenDrawer: () -> Unit,
    onOpenNotificationSettings: () -> Unit,
    onOpenPlanned: () -> Unit,
    onOpenDebts: () -> Unit,
    onOpenGoals: () -> Unit,
    refreshVersion: Int,
    onBack: (() -> Unit)?,
) {
    // Each flow is collected as state, so a new emission recomposes the screen.
    val dueItems by vm.insightsFlow.collectAsState()
    val reminders by vm.recurringFlow.collectAsState()
    val accounts by vm.accountsFlow.collectAsState()
    val session by vm.sessionFlow.collectAsState()
    // This uses plain remember, so an open edit is not restored after recreation, while
    // addingReminder below is saveable.
    var editingReminder by remember { mutableStateOf<ReminderEntity?>(null) }
    var addingReminder by rememberSaveable { mutableStateOf(false) }
    // Reruns only when refreshVersion changes. The initial value 0 does nothing, and any positive
    // value opens the add form and then calls onBack if one was given.
    LaunchedEffect(refreshVersion) {
        if (refreshVersion > 0) {
            addingReminder = true
            onBack?.invoke()
        }
    }
    // Every integer daysLeft falls in exactly one bucket: -2 is Overdue, 7 is Next 7 days, 8 is
    // Next 30 days and 31 is Later. Buckets with no items are dropped, so their headers never
    // show.
    val reminderGroups = listOf(
        Pair(tr("Overdue"), dueItems.filter { it.daysLeft < 0 }),
        Pair(tr("Next 7 days"), dueItems.filter { it.daysLeft in 0..7 }),
        Pair(tr("Next 30 days"), dueItems.filter { it.daysLeft in 8..30 }),
        Pair(tr("Later"), dueItems.filter { it.daysLeft > 30 }),
    ).filter { it.second.isNotEmpty() }
    // The rows (TransactionRowContent) read the reminders, the session and the edited reminder as states.
    val remindersState = androidx.compose.runtime.rememberUpdatedState(reminders)
    // Rows created once keep reading the latest session through this state instead of a captured
    // value.
    val sessionState = androidx.compose.runtime.rememberUpdatedState(session)
    // Built once from a getter and a setter over editingReminder, so a row can read or set the
    // reminder being edited and the form opens.
    val editingState = remember { variableState({ editingReminder }, { editingReminder = it }) }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor()),
        contentPadding = PaddingValues(start = Dimens.ScreenPadding, top = 8.dp, end = Dimens.ScreenPadding, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.ItemSpacing),
    ) {
        // This is the header row. Each icon button forwards straight to its callback, and the
        // Spacer's weight pushes the last four buttons to the end.
        item {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onOpenDrawer) { Icon(Icons.Default.Menu, contentDescription = null) }
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = onOpenPlanned) { Icon(Icons.Default.DateRange, contentDescription = null) }
                IconButton(onClick = onOpenDebts) { Icon(Icons.Default.Person, contentDescription = null) }
                IconButton(onClick = onOpenGoals) { Icon(Icons.Default.Star, contentDescription = null) }
                IconButton(onClick = onOpenNotificationSettings) { Icon(Icons.Default.Notifications, contentDescription = null) }
            }
        }
        // Each group adds a header item followed by one lazy item per due item, so list indices
        // run through all groups in order.
        reminderGroups.forEach { (groupLabel, groupItems) ->
            item { Text(groupLabel, fontWeight = FontWeight.SemiBold) }
            // The first commit's due-item row (TransactionRowContent variant 0, TransactionRow): a tap opens the reminder's
            // form (editingReminder), Mark done (DueItemAction kind 7) marks the reminder done.
            items(groupItems.size, itemContent = app.raltezo.ui.uncheckedCast(
                TransactionRowContent(groupItems, remindersState, onOpenPlanned, onOpenDebts, onOpenGoals, vm, sessionState, editingState)))
        }
    }
    // When addingReminder is true and editingReminder is null, the form opens empty. Cancel and
    // Save clear both flags, while delete clears only editingReminder.
    if (addingReminder || editingReminder != null) {
        ReminderForm(
            editingReminder,
            accounts,
            session.baseCurrency,
            onCancel = {
                addingReminder = false
                editingReminder = null
            },
            onSave = { reminder ->
                vm.saveReminder(reminder)
                addingReminder = false
                editingReminder = null
            },
            onDelete = { reminder ->
                vm.deleteReminder(reminder)
                editingReminder = null
            },
        )
    }
}

@Composable
fun ReminderItem(item: DueItem, primary: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) {
    // The first value of the pair is an icon key and the second is a hex colour string.
    val categoryStyle = getCategoryStyle(item.kind)
    val categoryIcon = categoryStyle.first
    val categoryTint = categoryStyle.second
    // Overdue items (daysLeft below 0) get the danger colour at half alpha. Due today or later
    // uses the plain surface colour.
    val containerColor = if (item.daysLeft < 0) {
        dangerColor().copy(alpha = 0.5f)
    } else {
        surfaceColor()
    }
    AppCard(containerColor = containerColor, cornerRadius = 14.dp) {
        // parseColor reads the "#RRGGBB" strings that getCategoryStyle returns.
        val tint = Color(android.graphics.Color.parseColor(categoryTint))
        Row(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon sits in a 40 dp circle filled with its own tint at 12% alpha.
            Box(modifier = Modifier.size(40.dp).clip(CircleShape).background(tint.copy(alpha = .12f)), contentAlignment = Alignment.Center) {
                Icon(categoryIcon(categoryIcon), contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
            }
            Column(modifier = Modifier.weight(1f).padding(horizontal = 10.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The only effect of primary is the title weight.
                Text(item.title, fontWeight = if (primary) FontWeight.Bold else FontWeight.SemiBold)
                Text(formatDueLabel(item), fontSize = 12.sp)
            }
            IconButton(onClick = onEdit) { Icon(Icons.Default.Edit, contentDescription = tr("Edit")) }
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = tr("Delete")) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ReminderForm(
    existing: ReminderEntity?,
    accounts: List<AccountEntity>,
    baseCurrency: String,
    onCancel: () -> Unit,
    onSave: (ReminderEntity) -> Unit,
    onDelete: (ReminderEntity) -> Unit,
) {
    // Every saveable field below is keyed on this id, so opening a different reminder
    // reinitialises all of them instead of keeping the previous values.
    val reminderId = existing?.id ?: ""
    val title = rememberSaveable(reminderId) { mutableStateOf(existing?.title ?: "") }
    // A new reminder starts as CARD_DUE with 3 lead days, which matches that type's default in
    // reminderTypes.
    val kind = rememberSaveable(reminderId) { mutableStateOf(existing?.kind ?: "CARD_DUE") }
    val dueAt = rememberSaveable(reminderId) { mutableStateOf(existing?.dueAt ?: System.currentTimeMillis()) }
    val recurrence = rememberSaveable(reminderId) { mutableStateOf(existing?.recurrence ?: "NONE") }
    val accountId = rememberSaveable(reminderId) { mutableStateOf(existing?.accountId ?: "") }
    val leadDays = rememberSaveable(reminderId) { mutableStateOf(existing?.leadDays ?: 3) }
    val note = rememberSaveable(reminderId) { mutableStateOf(existing?.note ?: "") }
    val account = accounts.firstOrNull { it.id == accountId.value }
    // An account chosen from the chips decides the currency. Without a match, an existing reminder
    // keeps its own currency, and a new one uses the session's base currency.
    val currency = account?.currency ?: if (existing != null) existing.currency else baseCurrency
    val amountText = rememberSaveable(reminderId) {
        // Minor units are shown as a decimal: 12345 becomes "123.45", and 1000 becomes "10.0".
        mutableStateOf(existing?.amountMinor?.let { (it / 100.0).toString() } ?: "")
    }
    val showDatePicker = rememberSaveable(reminderId) { mutableStateOf(false) }
    val pendingDelete = remember { mutableStateOf<PendingDelete?>(null) }
    // Null when the entered amount cannot be parsed.
    val amountMinor: Long? = if (amountText.value.isBlank()) {
        0L
    } else {
        parseAmountMinor(amountText.value, currency)
    }
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = sheetColor(),
        contentColor = textColor(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.ScreenPadding).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.ItemSpacing),
        ) {
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = { Text(tr("Title")) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            // Picking a type also resets leadDays to that type's default. For example, INSURANCE
            // sets 7 and overrides the lead days an existing reminder was saved with.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                reminderTypes.forEach { (key, label, days) ->
                    FilterChip(
                        selected = kind.value == key,
                        onClick = {
                            kind.value = key
                            leadDays.value = days
                        },
                        label = { Text(tr(label)) },
                    )
                }
            }
            // The error flag and the Save button's enabled check both depend on the same null
            // amountMinor.
            OutlinedTextField(
                value = amountText.value,
                onValueChange = { amountText.value = it },
                label = { Text(tr("Amount")) },
                suffix = { Text(currency) },
                isError = amountMinor == null,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            OutlinedButton(onClick = { showDatePicker.value = true }, modifier = Modifier.fillMaxWidth()) {
                // Shows dueAt as day, short month and year in the app's current locale. A new
                // reminder starts at the moment the form was first built.
                Text(SimpleDateFormat("d MMM yyyy", LanguageManager.currentLocale()).format(Date(dueAt.value)))
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                recurrenceOptions.forEach { (key, label) ->
                    FilterChip(
                        selected = recurrence.value == key,
                        onClick = { recurrence.value = key },
                        label = { Text(tr(label)) },
                    )
                }
            }
            // With no accounts the chips are hidden, accountId keeps its initial value and the
            // currency falls back as above.
            if (accounts.isNotEmpty()) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    accounts.forEach { option ->
                        FilterChip(
                            selected = accountId.value == option.id,
                            onClick = { accountId.value = option.id },
                            label = { Text(option.nickname) },
                        )
                    }
                }
            }
            OutlinedTextField(
                value = note.value,
                onValueChange = { note.value = it },
                label = { Text(tr("Note")) },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (existing != null) {
                    // This does not delete yet. It only fills pendingDelete, and
                    // ConfirmDeleteDialog at the end runs onConfirm, which calls onDelete with the
                    // unedited existing reminder.
                    TextButton(onClick = {
                        pendingDelete.value = PendingDelete(
                            title = tr("Delete"),
                            message = existing.title,
                            onConfirm = { onDelete(existing) },
                        )
                    }) { Text(tr("Delete")) }
                }
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = onCancel) { Text(tr("Cancel")) }
                // Saving keeps the original id so an edit targets the same reminder. The title is
                // trimmed, and the ?: 0L never applies because the button is disabled while
                // amountMinor is null.
                Button(
                    onClick = {
                        onSave(
                            ReminderEntity(
                                id = reminderId,
                                title = title.value.trim(),
                                kind = kind.value,
                                amountMinor = amountMinor ?: 0L,
                                currency = currency,
                                dueAt = dueAt.value,
                                recurrence = recurrence.value,
                                accountId = accountId.value,
                                leadDays = leadDays.value,
                                note = note.value,
                            )
                        )
                    },
                    enabled = title.value.isNotBlank() && amountMinor != null,
                ) { Text(tr("Save")) }
            }
        }
    }
    if (showDatePicker.value) {
        // The first callback writes the picked millis back into dueAt, and the second only hides
        // the dialog.
        DatePickerDialogHost(dueAt.value, { millis -> dueAt.value = millis }, { showDatePicker.value = false })
    }
    // The dialog gets null whenever no delete is pending, and its dismiss callback clears
    // pendingDelete.
    ConfirmDeleteDialog(pendingDelete.value, { pendingDelete.value = null })
}

// Icon key and tint colour for each kind of due item.
fun getCategoryStyle(kind: DueKind) = when (kind) {
    // Several kinds share an icon key; CARD and EMI also share a tint, so they look identical in
    // ReminderItem.
    DueKind.CARD, DueKind.EMI -> Pair("home", "#0284C7")
    DueKind.BILL, DueKind.SALARY -> Pair("payments", "#059669")
    DueKind.FEE -> Pair("payments", "#E11D48")
    DueKind.LOAN_OPENING -> Pair("loan", "#BE123C")
    DueKind.INSURANCE -> Pair("medical_services", "#0284C7")
    DueKind.TAX -> Pair("bank", "#7C3AED")
    DueKind.SUBSCRIPTION -> Pair("auto_awesome", "#6366F1")
    DueKind.DOCUMENT -> Pair("work", "#0D9488")
    DueKind.REMINDER -> Pair("category", "#475569")
    DueKind.LOAN_EMI -> Pair("loan", "#D97706")
    DueKind.GOAL -> Pair("savings", "#059669")
    // The six companion names cover the rest, which the compiler cannot see (as its own exhaustive when, it throws).
    else -> throw NoWhenBranchMatchedException()
}

/**
 * dateLabel drops the year, and the Today case omits it entirely.
 */
fun formatDueLabel(item: DueItem): String {
    val dateLabel = SimpleDateFormat("d MMM", LanguageManager.currentLocale()).format(Date(item.dueAtEpochMs))
    return when {
        // The order matters. Zero and one are caught before the daysLeft above 1 case, and -1
        // before the general past case, which flips the sign: daysLeft -5 reads "5 days ago" plus
        // the date.
        item.daysLeft == 0 -> tr("Today")
        item.daysLeft == 1 -> tr("Tomorrow • %s", dateLabel)
        item.daysLeft > 1 -> tr("In %d days • %s", item.daysLeft, dateLabel)
        item.daysLeft == -1 -> tr("Yesterday • %s", dateLabel)
        else -> tr("%d days ago • %s", -item.daysLeft, dateLabel)
    }
}

/** A reminder's details (restart lambda: app/category/CategoryScreenContent.java variant 4): [label] and its title, Close, Edit and Delete. */
fun ReminderDetails(reminder: app.ledger.model.ReminderEntity, entries: List<*>, label: String, onClose: () -> Any?, onEdit: (Any?) -> Any?,
    onDelete: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.category.restartGroup(composer, 0x5a1d060d, app.category.CategoryScreenContent(reminder, entries, label, onClose, onEdit, onDelete, changed, 4)) {
        // Edit and Delete pass this same reminder to their callbacks, while Close takes no
        // argument.
        Column {
            Text(label)
            Text(reminder.title)
            Row {
                TextButton({ onClose() }) { Text(app.language.Strings.tr("Close")) }
                TextButton({ onEdit(reminder) }) { Text(app.language.Strings.tr("Edit")) }
                TextButton({ onDelete(reminder) }) { Text(app.language.Strings.tr("Delete")) }
            }
        }
    }
