/*
 * Turns the settings groups into functions that each return the content of one LazyListScope item,
 * so the settings list can add them in turn. OverviewSection gets its content by running
 * SettingsSection against a throwaway scope that keeps the lambda handed to item. CurrencySection,
 * SecuritySection and DataSection cast the group's own result to the item lambda. BackupSection
 * wraps a fresh lambda that calls DataSectionContent's result. The star-typed state parameters are
 * cast without checking to the typed states the groups take, so a state holding another value type
 * is not caught here. Each kind is passed through, except in OverviewSection, which ignores it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat

// The settings list's sections (DashboardFooterScreen) under the names it hands to LazyListScope.item: the lowered
// settings groups (first-commit SettingsContent, SettingsContent2, PaymentDetectionSettings, SecuritySettings, DataSectionContent).

/** Profile and sync: the item [SettingsSection] adds. */
@Suppress("UNCHECKED_CAST")
fun OverviewSection(name: String, signedIn: Boolean, formatter: SimpleDateFormat, vm: MainViewModel, nameDialog: MutableState<*>, session: MutableState<*>,
                    syncing: MutableState<*>, pendingSync: MutableState<*>, online: MutableState<*>, signIn: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit {
    // Starts as an empty lambda, so if SettingsSection never calls item, the returned content
    // draws nothing.
    var body: @Composable LazyItemScope.() -> Unit = {}
    // The scope only catches the item call that SettingsSection makes on it. Nothing is laid out
    // here; the lambda is kept and returned for the real list to place.
    object : LazyListScope {
        /**
         * Each call replaces body, so if SettingsSection adds more than one item, only the last
         * one's content is returned; the key and contentType it passes are dropped.
         */
        override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { body = content }
    }.SettingsSection(name, signedIn, formatter, vm, nameDialog as MutableState<Boolean>, session as MutableState<VaultSessionState>,
        syncing as State<Boolean>, pendingSync as State<Int>, online as State<Boolean>, signIn as MutableState<Boolean>)
    // SettingsSection has already run by this point, so body holds whatever content it handed to
    // item.
    return body
}

/** Preferences (currency, theme, language, reminders): SettingsContent2. */
@Suppress("UNCHECKED_CAST")
fun CurrencySection(theme: String, onReminders: () -> Unit, session: MutableState<*>, currencyDialog: MutableState<*>, themeDialog: MutableState<*>,
                    languageDialog: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit =
    uncheckedCast(SettingsContent2(theme, onReminders, session as MutableState<VaultSessionState>, currencyDialog as MutableState<Boolean>,
        themeDialog as MutableState<Boolean>, languageDialog as MutableState<Boolean>, kind))

/** Payment detection (notification access and the detect-payments switch): PaymentDetectionSettings. */
fun SecuritySection(available: Boolean, context: Context, vm: MainViewModel, access: MutableState<*>, session: MutableState<*>, accessDialog: MutableState<*>,
                    kind: Int): @Composable LazyItemScope.() -> Unit =
    uncheckedCast(PaymentDetectionSettings(available, context, vm, access, session, accessDialog, kind))

/** Privacy and security (app lock, auto-lock): SecuritySettings. */
@Suppress("UNCHECKED_CAST")
fun DataSection(vm: MainViewModel, context: Context, session: MutableState<*>, appLock: MutableState<*>, autoLock: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit =
    uncheckedCast(SecuritySettings(vm, context, session as MutableState<VaultSessionState>, appLock as MutableState<Boolean>, autoLock as MutableState<Boolean>, kind))

/** Your data (backup, import, delete): DataSectionContent. */
@Suppress("UNCHECKED_CAST")
fun BackupSection(onAutoBackup: () -> Unit, onImport: () -> Unit, vm: MainViewModel, context: Context, session: MutableState<*>, importing: MutableState<*>,
                  deleteScope: MutableState<*>, deleteSelection: MutableState<*>, deleteDialog: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit =
    { DataSectionContent(onAutoBackup, onImport, vm, context, session as MutableState<VaultSessionState>, importing as State<Boolean>,
        deleteScope as MutableState<String?>, deleteSelection as MutableState<Set<String>>, deleteDialog as MutableState<Boolean>, kind)() }
