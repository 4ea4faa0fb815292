package app.ui

import android.net.ConnectivityManager
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.State
import app.backup.BackupManager
import app.backup.BackupSource
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryDeleteResult
import com.raltezo.app.data.sync.LedgerVaultBackup
import com.raltezo.app.data.sync.decodeVaultBackup
import com.raltezo.app.security.VaultSessionState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The view model's state under the names app/ui/SuspendTask.kt's restore and folder kinds read it by.
internal val MainViewModel.vault get() = sessionManager
val MainViewModel.restoring get() = importingState
var MainViewModel.afterRestore: (suspend () -> Unit)?
    get() = pendingRestoreCallback
    set(value) { pendingRestoreCallback = value }
val MainViewModel.backupCodec get() = VaultBackupCodec

/** Reads a backup file's plain bytes (null when they are no backup). */
object VaultBackupCodec {
    fun parse(bytes: ByteArray): LedgerVaultBackup? = decodeVaultBackup(bytes)
}

/** A category delete's counts as SuspendTask kind 11 reports them: removed categories and moved (reassigned) items. */
val CategoryDeleteResult.removed: Int get() = deletedCount
val CategoryDeleteResult.moved: Int get() = reassignedUsagesCount

/** What an anchored drag hands its block: the scope the drag writes offsets through (SuspendTask kinds 0, 1). */
interface ScopeHolder {
    val scope: Any?
}

/** SuspendTask kind 2's follow-up on the tooltip's busy flag: once it drops, the tooltip is dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
class WaitTask(val tooltip: TooltipState, val continuation: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(busy: Any?): Any? {
        if (busy == false) tooltip.dismiss()
        return Unit
    }
}

/** SuspendTask kind 9's folder check on Dispatchers.IO: whether the folder can be listed, and the backup found in it. */
class BackgroundTask(val folder: BackupSource, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        Pair(folder.documentUris() != null, BackupManager.findRestorableBackup(folder))
}

/** Kind 25: the session takes the restored backup's base currency (SuspendTask kind 13). */
class SessionSetup(val kind: Int, val currency: String) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState): VaultSessionState = state.copy(baseCurrency = currency)
}

/** Kind 23: after a restore at the profile setup, the session takes the backup's name and currency and onboarding ends. */
class SessionRestore(val kind: Int, val backup: Any?) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState): VaultSessionState {
        val restored = backup as LedgerVaultBackup
        return state.copy(
            userName = restored.userName.ifBlank { state.userName },
            baseCurrency = restored.baseCurrency,
            onboardingCompleted = true,
        )
    }
}

/** Kind 3: after a folder's backup is restored (SuspendTask kind 14), that folder becomes the auto-backup folder. */
internal class FollowUpTask(val viewModel: MainViewModel, val prompt: viewmodel.FolderPrompt, val continuation: Any?, val kind: Int) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.connectFolder(prompt.folder, prompt.passphrase)
}

/** Kind 4: reads the state for snapshotFlow (SuspendTask's last kind). */
class StateReader(val state: State<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

/** Kind 17: unregisters the network callback, when it was registered (SuspendTask kind 20 below API 30). */
class CallbackCleanup(
    val registered: Ref.BooleanRef, val connectivity: ConnectivityManager, val callback: ConnectivityManager.NetworkCallback, val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (registered.element) connectivity.unregisterNetworkCallback(callback)
        return Unit
    }
}

/** The account DAO's reads and writes under the names app/ui/LedgerSyncCoroutine.kt (variants 1, 2) uses. */
suspend fun app.ledger.model.AccountDao.loadAllAccounts() = getActiveAccounts()
suspend fun app.ledger.model.AccountDao.insertAccounts(accounts: List<app.ledger.model.AccountEntity>) = upsertAll(accounts)
