package app.ledger.actions

// MainViewModel's private members under their own names for the jobs and screens outside the class that use
// them, through the getters MainViewModel declares for them (pendingFolder and pendingBackupBytes through the
// fields MainActivityAction reads, restoreBackup through the companion).
val MainViewModel.app get() = getApp()
val MainViewModel.database get() = getDatabase()
val MainViewModel.remoteClient get() = getRemoteClient()
val MainViewModel.syncRepository get() = getSyncRepository()
val MainViewModel.updateManager get() = getUpdateManager()
val MainViewModel.updateManifestState get() = getUpdateManifestState()
val MainViewModel.updateCheckingState get() = getUpdateCheckingState()
val MainViewModel.updateStatusState get() = getUpdateStatusState()
val MainViewModel.searchQueryState get() = getSearchState()
val MainViewModel.filterState get() = getFilterState()
val MainViewModel.pendingConfirmationState get() = getPendingConfirmationState()
internal val MainViewModel.pendingFolder get() = pendingUndoState

var MainViewModel.pendingBackupBytes: ByteArray?
    get() = pendingImportBytes
    set(value) {
        pendingImportBytes = value
    }

suspend fun MainViewModel.restoreBackup(bytes: ByteArray, onRestored: (suspend () -> Unit)?) =
    MainViewModel.restoreBackup(this, bytes, onRestored)
