/*
 * Builds the Settings screen: it collects the view model's flows into Compose state, adds a few
 * rows of its own after a shared settings list, and shows one dialog or sheet for each boolean
 * flag that is set. Each flag is a local `remember` state; wrapped in a getter/setter pair, it is
 * handed to `DashboardFooterScreen`, so that list's rows and this screen's `if (show…)` blocks
 * drive the same flag. User choices go straight to `MainViewModel` setters, and each dialog clears
 * its own flag after acting. Deleting data is a two-step flow, a selection sheet then a confirm
 * dialog, sharing state held at screen level.
 */
package app.ledger.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ledger.data.ResetScope
import app.ledger.data.defaultNames
import app.ledger.finance.displayName
import app.language.LanguageManager
import app.ledger.language.translate
import app.nudge.NudgeHelper
import app.ledger.theme.backgroundColor
import app.ledger.theme.onSurfaceColor
import app.ledger.theme.surfaceColor
import app.ledger.ui.components.NotificationAccessDialog
import app.ledger.ui.components.ScreenPadding
import app.ledger.ui.components.SectionSpacing
import app.ledger.ui.components.rememberFilePickers
import app.ui.common.rememberFilePicker
import app.ledger.actions.MainViewModel
import app.ledger.actions.*
import app.ledger.actions.busyFlow
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each entry is the stored theme key, its label and an optional description; the key is what the
 * theme dialog matches against and passes to `setThemeMode`.
 */
val themeOptions: List<Triple<String, String, String?>> = listOf(
    Triple("SYSTEM", "System", "Follows your phone"),
    Triple("LIGHT", "Light", "Bright background"),
    Triple("FLOW_DARK", "Flow Dark", "Dark with a green tint"),
    Triple("PREMIUM_DARK", "Premium Black", "True black for OLED screens")
)

/**
 * The pairs are seconds to label; 0 means locking at once. The dialog matches the `Int` against
 * `session.autoLockSeconds`.
 */
val autoLockOptions = listOf(
    0 to "Immediately", 10 to "After 10 seconds", 60 to "After 1 minute"
)

/**
 * Renders a single-choice list in an alert dialog. It never closes itself on a pick: callers close
 * it inside `onSelect`, and Close or dismissing calls `onDismiss`.
 */
@Composable
fun showOptionDialog(
    title: String,
    options: List<Triple<Any?, String, String?>>,
    selected: Any?,
    onSelect: (Any?) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(translate("Close")) }
        },
        title = { Text(title) },
        text = {
            Column {
                // Tapping the whole row or the radio button gives the same `onSelect(value)` call.
                options.forEach { (value, label, description) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(value) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Selection uses `==` on `Any?`, so the option value and `selected` must
                        // have the same runtime type (for example, `Int` 10 matches `Int` 10).
                        RadioButton(selected = value == selected, onClick = { onSelect(value) })
                        Column {
                            Text(label)
                            // A null or empty description leaves the row as a single line.
                            if (!description.isNullOrEmpty()) {
                                Text(description, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        },
        containerColor = surfaceColor()
    )
}

/**
 * Composes the whole settings screen and owns every dialog flag and every reset-flow setting for
 * as long as it stays composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun settingsScreen(vm: MainViewModel, onBack: () -> Unit, onSyncGoogle: () -> Unit, onUploadGoogle: () -> Unit) {
    val context = LocalContext.current
    // Each `collectAsState` recomposes the screen when its flow emits; the reset sheet's counts
    // below read several of these lists.
    val session by vm.sessionFlow.collectAsState()
    val accounts by vm.accountsFlow.collectAsState()
    val categories by vm.categoriesFlow.collectAsState()
    val transactions by vm.transactionCountFlow.collectAsState()
    val budgets by vm.budgetsFlow.collectAsState()
    val holdings by vm.holdingsFlow.collectAsState()
    val magicRules by vm.magicRulesFlow.collectAsState()
    val debts by vm.debtsFlow.collectAsState()
    val recurring by vm.recurringFlow.collectAsState()
    val goals by vm.goalsFlow.collectAsState()
    val shoppingLists by vm.shoppingListsFlow.collectAsState()
    val shoppingItems by vm.shoppingItemsFlow.collectAsState()
    val alerts by vm.alertsFlow.collectAsState()
    val busy by vm.busyFlow.collectAsState()
    val ui by vm.homeUiFlow.collectAsState()
    val checkingUpdate by vm.updateCheckingFlow
        .collectAsState()
    val googleSyncRunning by vm.googleSyncFlow.collectAsState()
    val autoBackupStatus by vm.autoBackupStatus.collectAsState()
    // The returned launcher is called by the Backup & restore row; export and restore are routed
    // to the view model.
    val filePickers = rememberFilePickers(vm::exportData, vm::restoreData)

    // Dialog Triggers
    // The settings list's rows (DashboardFooterScreen, below) raise these flags, so each opens this screen's dialog.
    var showEditProfile by remember { mutableStateOf(false) }
    // `variableState` gets a getter and a setter over the local flag, so code holding it reads and
    // writes the same Compose state this screen checks below.
    val nameDialog = remember { variableState({ showEditProfile }, { showEditProfile = it }) }
    var showCurrency by remember { mutableStateOf(false) }
    val currencyDialog = remember { variableState({ showCurrency }, { showCurrency = it }) }
    var showTheme by remember { mutableStateOf(false) }
    val themeDialog = remember { variableState({ showTheme }, { showTheme = it }) }
    var showLang by remember { mutableStateOf(false) }
    val languageDialog = remember { variableState({ showLang }, { showLang = it }) }

    // The language dialog is placed before the list, unlike the other dialogs; it overlays the
    // screen either way.
    if (showLang) {
        // This is null when the context is not an `Activity`, and it is passed to `setLanguage` as
        // is.
        val activity = context as? Activity
        showOptionDialog(
            "भाषा • Language",
            LanguageManager.supportedLanguages.map { Triple(it.tag, translate(it.label), null) },
            session.appLanguage,
            { tag -> vm.setLanguage(activity, tag as String); showLang = false }
        ) { showLang = false }
    }

    var showAutoLock by remember { mutableStateOf(false) }
    val autoLockDialog = remember { variableState({ showAutoLock }, { showAutoLock = it }) }
    var showChangePin by remember { mutableStateOf(false) }
    val pinDialog = remember { variableState({ showChangePin }, { showChangePin = it }) }
    var showEmail by remember { mutableStateOf(false) }
    val signInDialog = remember { variableState({ showEmail }, { showEmail = it }) }
    var showResetData by remember { mutableStateOf(false) }
    val resetSheet = remember { variableState({ showResetData }, { showResetData = it }) }
    // The reset selection, cloud-backup choice and keep-settings choice live at screen level. They
    // keep their values when the sheet or confirm dialog closes, and they are reset only when the
    // screen leaves composition.
    var selectedReset by remember { mutableStateOf(emptySet<ResetScope>()) }
    val resetSelection = remember { variableState({ selectedReset }, { selectedReset = it }) }
    var clearCloudBackup by remember { mutableStateOf(false) }
    var keepSettings by remember { mutableStateOf(true) }
    var showResetConfirm by remember { mutableStateOf(false) }
    var showNotificationAccess by remember { mutableStateOf(false) }
    val accessDialog = remember { variableState({ showNotificationAccess }, { showNotificationAccess = it }) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Whether this app ships a notification listener service at all
    val hasListenerService = remember(context) {
        // `setPackage` limits the lookup to this app's own services, so another app's listener
        // cannot make this true.
        val intent = Intent("android.service.notification.NotificationListenerService")
            .setPackage(context.packageName)
        context.packageManager.queryIntentServices(intent, 0).isNotEmpty()
    }
    // This is read once at first composition; the resume observer below keeps it current
    // afterwards.
    var notificationAccess by remember { mutableStateOf(NudgeHelper.isNotificationListenerEnabled(context)) }
    val accessGranted = remember { variableState({ notificationAccess }, { notificationAccess = it }) }
    val payAndTrackEnabled = session.payAndTrackEnabled
    // Re-read the listener permission when the user comes back from system settings
    DisposableEffect(lifecycleOwner, payAndTrackEnabled) {
        // Registered on the current lifecycle; a change to `lifecycleOwner` or
        // `payAndTrackEnabled` disposes it and adds a fresh observer.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                notificationAccess = NudgeHelper.isNotificationListenerEnabled(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps stale observers from writing to state after the
        // screen leaves.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The locale is read once because the `remember` has no key; while the screen stays composed,
    // a language change does not rebuild this formatter.
    val dateFormatter = remember { SimpleDateFormat("MMM d, h:mm a", LanguageManager.getCurrentLocale()) }

    // These are the only codes the currency dialog offers, in this order.
    val currencies = listOf("INR", "USD", "EUR", "GBP", "JPY", "CAD", "AUD", "SGD")
    // The result is the selection that the theme dialog compares `themeOptions` keys against.
    val themeMode = cd.l_2.O(session.themeMode)
    val isGoogleConnected = !session.accessToken.isNullOrBlank()
    val profileName = displayName(session.userName).ifBlank { translate("Personal profile") }
    // The list reads these values as states of its own.
    val sessionHolder = remember { mutableStateOf(session) }.apply { value = session }
    // Each holder is a single `remember`ed state overwritten on every recomposition. The list
    // keeps one stable object yet always reads the latest value.
    val syncing = remember { mutableStateOf(busy) }.apply { value = busy }
    // Counts the transactions flagged `pendingSync` to give the waiting number shown by the list.
    val pendingCount = transactions.count { it.pendingSync }
    val waiting = remember { mutableStateOf(pendingCount) }.apply { value = pendingCount }
    val isOnline = vm.isOnline.collectAsState().value
    val online = remember { mutableStateOf(isOnline) }.apply { value = isOnline }
    val importing = vm.isImporting.collectAsState().value
    val importingState = remember { mutableStateOf(importing) }.apply { value = importing }
    // The first lambda gets the picked file for import; the second receives the picker's error.
    val pickImport = rememberFilePicker({ vm.importFromFile(it) }, { vm.reportImportError(it) })
    // The first commit's settings list (DashboardFooterScreen) opens this screen's dialogs: its name row the profile
    // dialog, its sign-in row the email-code sign-in, the app lock switch the PIN dialog, the lock row the lock delay,
    // Delete data the reset sheet; Reminders opens the notification settings, Automatic backup the backup screen.
    val settingsList = DashboardFooterScreen(
        onBack, profileName, isGoogleConnected, dateFormatter, vm, nameDialog, sessionHolder, syncing, waiting, online, signInDialog,
        session.themeMode, onSyncGoogle, currencyDialog, themeDialog, languageDialog,
        hasListenerService, context, accessGranted, accessDialog, pinDialog, autoLockDialog,
        onUploadGoogle, pickImport, importingState, remember { mutableStateOf<String?>(null) }, resetSelection, resetSheet,
        sessionHolder,
    )
    // Back (the system's, as the top bar's arrow) leaves Settings for the screen before it.
    BackHandler(onBack = onBack)

    // `settingsList(this)` adds the shared list's items first; the three rows after it come last
    // on the screen.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor()),
        contentPadding = PaddingValues(ScreenPadding, 8.dp, ScreenPadding, 40.dp),
        verticalArrangement = Arrangement.spacedBy(SectionSpacing)
    ) {
        // The first commit's settings list: top bar, profile and sync, preferences, payment detection, privacy and
        // security, your data and about; the rows below are the jobs only this screen offers.
        settingsList(this)
        // This sets the flag that opens the PIN dialog further down.
        item {
            ListItem(
                headlineContent = { Text(translate("Change PIN")) },
                modifier = Modifier.clickable { showChangePin = true }
            )
        }
        // Calls the launcher from `rememberFilePickers`.
        item {
            ListItem(
                headlineContent = { Text(translate("Backup & restore")) },
                modifier = Modifier.clickable { filePickers() }
            )
        }
        // The row is disabled while a check runs, so repeated taps cannot start parallel checks;
        // the subtitle shows progress in the meantime.
        item {
            ListItem(
                headlineContent = { Text(translate("Check for updates")) },
                supportingContent = { if (checkingUpdate) Text(translate("Checking…")) },
                modifier = Modifier.clickable(enabled = !checkingUpdate) { vm.checkForUpdates() }
            )
        }
    }

    // A null description is turned into a translated empty string here, which the dialog then
    // hides.
    if (showTheme) {
        showOptionDialog(
            translate("Theme"),
            themeOptions.map { Triple(it.first, translate(it.second), translate(it.third ?: "")) },
            themeMode,
            { mode -> vm.setThemeMode(mode as String); showTheme = false }
        ) { showTheme = false }
    }

    // The cast to `Int` matches the first values of `autoLockOptions`.
    if (showAutoLock) {
        showOptionDialog(
            translate("Lock the app"),
            autoLockOptions.map { Triple(it.first, translate(it.second), null) },
            session.autoLockSeconds,
            { seconds -> vm.setAutoLockSeconds(seconds as Int); showAutoLock = false }
        ) { showAutoLock = false }
    }

    // The dialog closes on Save, Cancel or dismiss. Only Save calls `updateUserName`.
    if (showEditProfile) {
        // Keyed on `session.userName`, the field restarts from the stored name whenever that name
        // changes. `orEmpty` covers a null name both here and on save.
        var nameInput by remember(session.userName) { mutableStateOf(session.userName) }
        AlertDialog(
            onDismissRequest = { showEditProfile = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.updateUserName(nameInput.orEmpty().trim())
                    showEditProfile = false
                }) { Text(translate("Save")) }
            },
            dismissButton = {
                TextButton(onClick = { showEditProfile = false }) { Text(translate("Cancel")) }
            },
            title = { Text(translate("Edit profile")) },
            text = {
                OutlinedTextField(
                    value = nameInput.orEmpty(),
                    onValueChange = { nameInput = it },
                    label = { Text(translate("Name")) },
                    singleLine = true
                )
            }
        )
    }

    // Picking a code applies it and closes in one tap; Close changes nothing.
    if (showCurrency) {
        AlertDialog(
            onDismissRequest = { showCurrency = false },
            confirmButton = {
                TextButton(onClick = { showCurrency = false }) { Text(translate("Close")) }
            },
            title = { Text(translate("Currency")) },
            text = {
                Column {
                    // One button per entry in `currencies`.
                    currencies.forEach { code ->
                        TextButton(onClick = {
                            vm.setCurrency(code)
                            showCurrency = false
                        }) { Text(code) }
                    }
                }
            },
            containerColor = surfaceColor()
        )
    }

    // The PIN fields are `remember`ed inside this block, so they leave composition when the dialog
    // closes and start empty the next time it opens.
    if (showChangePin) {
        var pin by remember { mutableStateOf("") }
        var confirmPin by remember { mutableStateOf("") }
        // Save is enabled only for a PIN of at least four characters typed the same way twice:
        // "1234" and "1234" pass, "123" and "123" fail on length, and "1234" and "1243" fail on
        // the match.
        val canSave = pin.length >= 4 && pin == confirmPin
        AlertDialog(
            onDismissRequest = { showChangePin = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        vm.changePin(pin)
                        showChangePin = false
                    },
                    enabled = canSave
                ) { Text(translate("Save")) }
            },
            dismissButton = {
                TextButton(onClick = { showChangePin = false }) { Text(translate("Cancel")) }
            },
            title = { Text(translate("Change PIN")) },
            text = {
                Column {
                    OutlinedTextField(
                        value = pin,
                        onValueChange = { pin = it },
                        label = { Text(translate("New PIN")) },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = confirmPin,
                        onValueChange = { confirmPin = it },
                        label = { Text(translate("Confirm PIN")) },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true
                    )
                }
            }
        )
    }

    // Email sign-in takes two presses of one button: the first sends a code, the second verifies
    // it and closes the dialog.
    if (showEmail) {
        // Starts from the stored email, or empty when there is none.
        var emailInput by remember(session.userEmail) { mutableStateOf(session.userEmail ?: "") }
        var codeInput by remember { mutableStateOf("") }
        // When this flips, the button text and the title change, the email field locks and the
        // code field appears. Closing the dialog drops it, so a new open starts again at the send
        // step.
        var codeSent by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showEmail = false },
            confirmButton = {
                TextButton(onClick = {
                    if (!codeSent) {
                        // Sends the trimmed address; the same trimmed address is what gets
                        // verified later, because the field can no longer be edited.
                        vm.sendEmailCode(emailInput.trim())
                        codeSent = true
                    } else {
                        // The dialog closes right after the verify call, without waiting for its
                        // result.
                        vm.verifyEmailCode(emailInput.trim(), codeInput.trim())
                        showEmail = false
                    }
                }) { Text(translate(if (codeSent) "Verify" else "Send code")) }
            },
            dismissButton = {
                TextButton(onClick = { showEmail = false }) { Text(translate("Cancel")) }
            },
            title = { Text(translate(if (codeSent) "Enter the code" else "Email")) },
            text = {
                Column {
                    OutlinedTextField(
                        value = emailInput,
                        onValueChange = { emailInput = it },
                        label = { Text(translate("Email")) },
                        enabled = !codeSent,
                        singleLine = true
                    )
                    if (codeSent) {
                        OutlinedTextField(
                            value = codeInput,
                            onValueChange = { codeInput = it },
                            label = { Text(translate("Code")) },
                            singleLine = true
                        )
                    }
                }
            }
        )
    }

    // This sheet only picks what to delete. Continue opens the confirm dialog, which performs the
    // reset.
    if (showResetData) {
        val entries = ResetScope.entries
        // True only when every `ResetScope` entry is selected; it drives the Select all box.
        val allSelected = selectedReset.size == entries.size
        // Item counts shown next to each section of the reset sheet
        val reviewedCount = remember(transactions) { transactions.count { it.status != "PENDING_REVIEW" } }
        val pendingCount = remember(transactions) { transactions.count { it.status == "PENDING_REVIEW" } }
        val customCount = remember(accounts) { accounts.count { it.name !in defaultNames() } }
        // Looks counts up by `ResetScope` ordinal, so the list order must follow the enum's
        // declaration order: ordinal 0 shows reviewed transactions, ordinal 3 categories, and so
        // on. Ordinals past the 13th entry show 0.
        val countFor: (ResetScope) -> Int = { scope ->
            listOf(
                reviewedCount, pendingCount, customCount, categories.size, budgets.size, holdings.size,
                magicRules.size, debts.size, goals.size, recurring.size, shoppingLists.size,
                shoppingItems.size, alerts.size
            ).getOrElse(scope.ordinal) { 0 }
        }
        // `skipPartiallyExpanded` opens the sheet fully at once, with no half-height state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { showResetData = false },
            sheetState = sheetState,
            containerColor = surfaceColor(),
            contentColor = onSurfaceColor(),
            tonalElevation = 0.dp
        ) {
            Column(Modifier.padding(horizontal = ScreenPadding, vertical = 8.dp)) {
                Text(translate("Reset data"), style = MaterialTheme.typography.titleMedium)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Checking selects every entry and unchecking clears the set. A partial
                    // selection shows as unchecked.
                    Checkbox(
                        checked = allSelected,
                        onCheckedChange = { checked -> selectedReset = if (checked) entries.toSet() else emptySet() }
                    )
                    Text(translate("Select all"))
                }
                entries.forEach { scope ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Adding or removing builds a new set, so the state change is seen and the
                        // sheet recomposes.
                        Checkbox(
                            checked = scope in selectedReset,
                            onCheckedChange = { checked ->
                                selectedReset = if (checked) selectedReset + scope else selectedReset - scope
                            }
                        )
                        // The label shows the enum name as is, not translated, followed by its
                        // count.
                        Text("${scope.name} (${countFor(scope)})")
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This only records the choice; it is applied when the confirm dialog calls
                    // `resetData`.
                    Checkbox(checked = clearCloudBackup, onCheckedChange = { clearCloudBackup = it })
                    Text(translate("Also delete cloud backup"))
                }
                Row {
                    TextButton(onClick = { showResetData = false }) { Text(translate("Cancel")) }
                    // Continue stays disabled until at least one scope is selected.
                    Button(onClick = { showResetConfirm = true }, enabled = selectedReset.isNotEmpty()) {
                        Text(translate("Continue"))
                    }
                }
            }
        }
    }

    // The confirm dialog is shown on top of the still-open sheet; Cancel closes only this dialog
    // and leaves the sheet and its selection as they were.
    if (showResetConfirm) {
        // Recomputed here, so the title and the keep-settings option follow the current selection.
        val allSelected = selectedReset.size == ResetScope.entries.size
        AlertDialog(
            onDismissRequest = { showResetConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.resetData(selectedReset, allSelected, clearCloudBackup, keepSettings)
                    showResetConfirm = false
                    showResetData = false
                }) { Text(translate("Delete")) }
            },
            dismissButton = {
                TextButton(onClick = { showResetConfirm = false }) { Text(translate("Cancel")) }
            },
            title = { Text(translate(if (allSelected) "Erase everything?" else "Delete selected data?")) },
            text = {
                Column {
                    Text(translate("This cannot be undone."))
                    // The keep-settings box appears only for a full erase, but `keepSettings` is
                    // passed to `resetData` whatever the scope, with its default of true.
                    if (allSelected) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Toggles the screen-level flag read by the Delete button above.
                            Checkbox(checked = keepSettings, onCheckedChange = { keepSettings = it })
                            Text(translate("Keep app settings"))
                        }
                    }
                }
            },
            containerColor = surfaceColor()
        )
    }

    // The first callback only closes; the second closes, turns pay-and-track on and opens the
    // system's notification-listener settings.
    if (showNotificationAccess) {
        NotificationAccessDialog({ showNotificationAccess = false }, {
            showNotificationAccess = false
            // This is set before the settings page opens; when the user returns, the `ON_RESUME`
            // observer re-reads whether access was granted.
            vm.setPayAndTrackEnabled(true)
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        })
    }
}
