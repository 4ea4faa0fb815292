package app.ledger.ui

import android.content.Context
import app.ledger.actions.MainViewModel
import com.raltezo.app.data.sync.SyncEngine
import app.ledger.actions.syncRepository
import app.ledger.actions.app

// The names BackupActions reads on the view model: the sync engine that keeps filesDir/backups
// (saveSafetyCopy) as its backup store, and the application as its context.

internal val MainViewModel.backupStore: SyncEngine get() = syncRepository

internal val SyncEngine.context: Context get() = app

internal val MainViewModel.appContext: Context get() = app
