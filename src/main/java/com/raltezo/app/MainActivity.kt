package com.raltezo.app

import android.content.Context
import app.ledger.actions.importClipboardText
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.language.LanguageManager
import app.language.Strings
import t4.x_2
import update.ForegroundState
import app.update.InstallStatusFailed
import app.update.UpdateInstaller
import app.ledger.actions.MainViewModel
import app.ledger.actions.updateManager
import app.ledger.actions.updateManifestState
import app.ledger.actions.updateStatusState
import app.ledger.actions.app

class MainActivity : x_2() {
    /**
     * A custom factory is needed because MainViewModel takes the Application.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: MainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MainViewModel(application) as T
            }
        }
    }
    /**
     * The permission result is ignored. The launcher only exists to show the request.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // Routing from homescreen widgets / quick tiles / FAB shortcuts / notifications.
    // A non-null value switches the Main screen to that destination; it is consumed
    // (reset) once acted upon so app-bar navigation still works normally afterwards.
    @JvmField val pendingRoute = mutableStateOf<String?>(null)
    @JvmField val openCreateShoppingList = mutableStateOf(false)
    @JvmField val pendingShoppingListId = mutableStateOf<String?>(null)
    /**
     * registerForActivityResult must run before the activity starts, which is why these launchers
     * are field initializers.
     */
    private val installSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        // Capture any "Share to RalteZo" selection that launched this activity.
        val startIntent = intent
        // The language is applied before setContent, so the first composition already uses it.
        LanguageManager.setLanguage(this, viewModel.sessionManager.load().appLanguage)
        // After a recreation, such as rotation, savedInstanceState is non-null and the same intent
        // is not routed or imported again.
        if (savedInstanceState == null) {
            handleIntent(startIntent)
        }
        setContent {
            RalteZoApp(
                viewModel = viewModel,
                pendingRoute = pendingRoute.value,
                onRouteConsumed = { pendingRoute.value = null },
                openCreateShoppingList = openCreateShoppingList.value,
                onCreateShoppingListConsumed = { openCreateShoppingList.value = false },
                pendingShoppingListId = pendingShoppingListId.value,
                onShoppingListIdConsumed = { pendingShoppingListId.value = null },
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent() would keep returning the launch intent.
        setIntent(intent)
        // A fresh intent (new share / widget tap) may arrive while running.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // User is back in the app → dismiss the notification.
        runCatching { NotificationManagerCompat.from(this).cancel(9042) }
    }

    override fun onStart() {
        super.onStart()
        ForegroundState.isForeground = true
        viewModel.sessionState.value = viewModel.sessionManager.load()
        viewModel.currentMonthEpochMillis.value = System.currentTimeMillis()
        val settings = viewModel.sessionState.value
        // Re-lock if the auto-lock window expired since the app left the foreground.
        if (settings.appLockEnabled && viewModel.lastUpdateCheckMillis > 0L &&
            SystemClock.elapsedRealtime() - viewModel.lastUpdateCheckMillis
            >= settings.autoLockSeconds.toLong() * 1000L
        ) {
            viewModel.appLockEnabledState.value = true // re-lock gate
        }
        val vm = viewModel
        vm.viewModelScope.launch { vm.syncNow() }
        val pendingInstallResumeVersionCode = viewModel.sessionState.value.pendingInstallResumeVersionCode
        // This resumes only when a target was recorded, that version is still newer than the
        // installed one, and install permission is now granted.
        val reopenedAfterInstallAttempt =
            pendingInstallResumeVersionCode > 0L &&
                pendingInstallResumeVersionCode > UpdateInstaller.versionCode(viewModel.app) &&
                viewModel.app.packageManager.canRequestPackageInstalls()
        if (reopenedAfterInstallAttempt) {
            // It is cleared first so the automatic resume fires at most once per recorded attempt.
            viewModel.sessionState.value = viewModel.sessionManager.update {
                it.copy(pendingInstallResumeVersionCode = 0L)
            }
            // After a process restart the in-memory manifest is null, so the cached one is used.
            if (viewModel.updateManifestState.value == null) {
                viewModel.updateManifestState.value = viewModel.updateManager.loadCachedUpdate()
            }
            if (viewModel.updateManifestState.value != null) {
                // Permission exists now; continue automatically and immediately.
                viewModel.downloadUpdate()
            }
        }
        // Check for a new release if the last check is stale.
        viewModel.checkForUpdateIfStale()
    }

    override fun onStop() {
        ForegroundState.isForeground = false
        super.onStop()
        // Mark when the app left the foreground — the auto-lock idle timer counts from here
        // so returning within autoLockSeconds keeps the app open.
        viewModel.lastUpdateCheckMillis = SystemClock.elapsedRealtime()
    }

    /**
     * Opens Android's "Install unknown apps" (REQUEST_INSTALL_PACKAGES) screen for
     * this app, walking a chain of fallback intents. If nothing opens, surfaces an
     * actionable message.
     */
    /** The name PdfStatementImporter's installPromptEffect calls. */
    @JvmName("openInstallUnknownAppsSettings")
    fun openUnknownSourcesSettings() = openInstallUnknownAppsSettings()

    /** The view model for MainActivityAction (Java) and MainActivityNames.kt's MainActivity.viewModel. */
    fun getViewModel(): MainViewModel = viewModel

    @JvmName("openInstallUnknownAppsSettingsPrivate")
    private fun openInstallUnknownAppsSettings() {
        val pkg = "package:$packageName"
        // Ordered from this app's own toggle to plain Settings. The first entry that launches
        // wins.
        val candidates = listOf(
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse(pkg)),
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES),
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(pkg)),
            Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS),
            Intent(Settings.ACTION_SECURITY_SETTINGS),
            Intent(Settings.ACTION_SETTINGS),
        )
        var opened = false
        var lastError: Throwable? = null
        for (intent in candidates) {
            // Each candidate is copied so the NEW_TASK flag added below never sticks to the list
            // entries. There are three tries per candidate: with a result callback, direct, then
            // in a new task.
            val launched = runCatching { installSettingsLauncher.launch(Intent(intent)); true }
                .recoverCatching {
                    lastError = it
                    // Not resolvable for result on this ROM → launch directly without a result callback.
                    val NewIntent = Intent(intent)
                    startActivity(NewIntent)
                    true
                }
                .recoverCatching {
                    lastError = it
                    // Final direct launch in a new task.
                    val NewIntent = Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(NewIntent)
                    true
                }
                .getOrElse { false }
            if (launched) {
                opened = true
                break
            }
        }
        if (opened) {
            // Remember which version to resume installing once the user returns.
            val vm = viewModel
            val pending = vm.updateManifestState.value?.versionCode ?: 0L
            // A versionCode of 0 (no manifest) records nothing to resume.
            if (pending > 0L) {
                vm.sessionState.value = vm.sessionManager.update {
                    it.copy(pendingInstallResumeVersionCode = pending)
                }
            }
            // This clears any earlier failure message.
            vm.updateStatusState.value = null
        } else {
            // For example " (ActivityNotFoundException)", or empty if no error was recorded.
            val cause = lastError?.let { " (${it.javaClass.simpleName})" }.orEmpty()
            val vm = viewModel
            val msg = Strings.format(
                "Could not open Android 'Install unknown apps' Settings automatically%s. " +
                    "Open Settings > Apps > RalteZo > Install unknown apps, then tap Retry.",
                cause,
            )
            val sm = vm.sessionManager
            // Clearing the pending version stops onStart from resuming an install the user never
            // reached.
            val sessionAfter = sm.update { it.copy(pendingInstallResumeVersionCode = 0L) }
            vm.sessionState.value = sessionAfter
            vm.updateStatusState.value = InstallStatusFailed(msg)
        }
    }

    /**
     * Routes a new intent to the right home: "Share to RalteZo" text goes to the
     * importer, while widget / quick-tile / FAB / notification taps set [pendingRoute]/[pendingShoppingListId].
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // A task relaunched from recents re-delivers its original intent; skip it so the
        // old widget route / share isn't replayed.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) return

        // Widget / quick-tile / FAB shortcut / notification tap routing.
        val route = intent.getStringExtra("extra_widget_route")?.trim()?.takeIf(String::isNotEmpty)
        // The shopping-list extras are read only when a route is present.
        if (route != null) {
            pendingRoute.value = route
            openCreateShoppingList.value =
                intent.getBooleanExtra("extra_open_create_shopping_list", false)
            pendingShoppingListId.value =
                intent.getStringExtra("extra_shopping_list_id")
                    ?.trim()
                    ?.takeIf(String::isNotEmpty)
            // Consume the routing extras.
            intent.removeExtra("extra_widget_route")
            // The extras are removed so the intent kept by setIntent cannot route again.
            intent.removeExtra("extra_open_create_shopping_list")
            intent.removeExtra("extra_shopping_list_id")
        }

        // "Share to RalteZo" text → importer.
        if (intent.action == Intent.ACTION_SEND) {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)?.trim().orEmpty()
            if (sharedText.isNotEmpty()) {
                // A share is capped at 4000 characters. A 10,000-character share imports only the
                // first 4000.
                val capped = sharedText.trim().take(4000)
                if (capped.isNotEmpty()) {
                    val vm = viewModel
                    vm.viewModelScope.launch { vm.importClipboardText(capped) }
                }
                // EXTRA_TEXT is removed so handling the same intent again cannot import twice.
                intent.removeExtra(Intent.EXTRA_TEXT)
            }
        }
    }

    companion object
        : app.raltezo.ui.MainActivityCompanion()
    {
        /**
         * Opens the app on [action], a route, as widget, quick-tile and notification taps do;
         * [listId] names the shopping list to open. handleIntent reads both extras.
         */
        fun createIntent(context: Context, action: String, listId: String? = null): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra_widget_route", action)
                .apply { if (listId != null) putExtra("extra_shopping_list_id", listId) }
    }
}
