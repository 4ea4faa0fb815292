/*
 * Exposes MainViewModel state and services, plus suspending work on SyncEngine, LedgerDatabase and
 * UpdateInstaller, under the names the background tasks call. The three functions that take a
 * Continuation each pass their suspending call and that continuation to callSuspend and return its
 * result as Any?, so callers holding a raw continuation can drive them.
 */
package app.ledger.actions

import app.update.UpdateInstaller
import app.ledger.model.ReminderEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultStore
import coroutines.callSuspend
import kotlin.coroutines.Continuation

// The view model's members under the names app/background/tasks/BackgroundTaskContinuation.kt reads (bodies 8-11).
val MainViewModel.busy get() = busyState
/**
 * The cast widens messageState to a MutableStateFlow of Any?, so callers can set any value; its
 * generic type is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
val MainViewModel.message get() = messageState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
val MainViewModel.syncManager get() = syncRepository
internal val MainViewModel.accountStore get() = sessionManager
val MainViewModel.activeAccount get() = sessionState
val MainViewModel.updateInstaller get() = updateManager

internal fun VaultStore.current() = load()

/** Switching the signed-in account: one sync run (with full recovery when [recover]) over the new account. */
fun SyncEngine.switchAccount(recover: Boolean, continuation: Continuation<*>): Any? = callSuspend(continuation) { sync(recover) }

/**
 * The inner two-argument call resolves to the other saveReminder, not back to this three-argument
 * function.
 */
fun LedgerDatabase.saveReminder(reminder: ReminderEntity?, nowMs: Long, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { saveReminder(reminder, nowMs) }

/**
 * A null manifest throws NullPointerException inside the callSuspend block.
 */
fun UpdateInstaller.install(manifest: UpdateManifest?, onEvent: (Any?) -> Any?, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { app.ui.screens.installUpdate({ onEvent(it) }, this, manifest!!) }

internal val FolderChoice.folderId get() = folder
internal val FolderChoice.folderName get() = found

/**
 * The companion receiver is not used; the work runs on the view model that is passed in.
 */
fun MainViewModel.Companion.reloadReminders(viewModel: MainViewModel) = viewModel.scheduleWorkers()
