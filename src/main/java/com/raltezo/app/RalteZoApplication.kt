/*
 * Sets up process-wide objects once at startup and keeps local ledger data flowing to the remote
 * side. onCreate opens the database, loads the vault to apply the saved language, then builds the
 * remote client and the sync engine, which takes the other three. A supervisor IO scope seeds demo
 * data and drains the outbox. A Room invalidation observer drains it again whenever a synced table
 * changes. The app also registers a screen-off/unlock receiver and enqueues three unique periodic
 * jobs.
 */
@file:Suppress("EXPOSED_PROPERTY_TYPE")

package com.raltezo.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.room.InvalidationTracker
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.internal.ads.eo0
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.notify.NudgeWorker
import com.raltezo.app.security.VaultStore
import com.raltezo.app.work.SyncWorker
import com.raltezo.app.work.UpdateCheckWorker
import java.util.concurrent.TimeUnit
import k6.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.language.LanguageManager
import telemetry.Telemetry
import app.update.UpdateInstaller

class RalteZoApplication : Application(), b_2 {
    /**
     * SupervisorJob keeps one failed drain from cancelling later launches in this scope, and the
     * IO dispatcher keeps database and network work off the main thread.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * These are assigned only in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: LedgerDatabase
    lateinit var syncRepository: SyncEngine
    lateinit var remoteClient: SupabaseSyncClient
    lateinit var vaultStore: VaultStore
    lateinit var reminderScheduler: UpdateInstaller

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        database = LedgerDatabase.getInstance(this)
        vaultStore = VaultStore(this)
        // This must follow the vaultStore assignment because the language comes from its loaded
        // appLanguage.
        LanguageManager.setLanguage(this, vaultStore.load().appLanguage)
        remoteClient = SupabaseSyncClient()
        // The engine takes the database, vault and client, so all three must be assigned first.
        syncRepository =
            SyncEngine(
                this,
                database,
                vaultStore,
                remoteClient
            )
        reminderScheduler = UpdateInstaller(this, vaultStore)
        // Seeding and the first drain run one after the other in the same coroutine, so the drain
        // sees the seeded rows.
        appScope.launch {
            syncRepository.seedDemoData()
            syncRepository.drainQueue()
        }
        // Observe the synced tables and drain the outbox whenever they change.
        val observedTables =
            arrayOf("transactions", "accounts", "shopping_lists", "shopping_items")
        database.invalidationTracker.addObserver(
            object : InvalidationTracker.Observer(observedTables) {
                // Each invalidation launches its own drain coroutine.
                override fun onInvalidated(tables: Set<String>) {
                    appScope.launch { syncRepository.drainQueue() }
                }
            }
        )
        // Listen for screen-off and unlock events.
        val screenFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the overload
        // without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                eo0(3),
                screenFilter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(eo0(3), screenFilter)
        }
        // KEEP leaves an already enqueued job with this name alone, so restarting the process does
        // not reset its 6-hour period; it runs only with a connected network.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "raltezo_periodic_sync",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<SyncWorker>(6, TimeUnit.HOURS).setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()
        )
        Telemetry.flushTo(this)
        // Nudges, re-armed every 2 hours.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "ledger_nudges",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<NudgeWorker>(2, TimeUnit.HOURS).build()
        )
        // This also uses KEEP, on a 12-hour period that needs a network connection.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "raltezo_periodic_update_check",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<UpdateCheckWorker>(12, TimeUnit.HOURS).setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()
        )
    }
}
