// Build placeholder, not a stand-in for outside code: the file import and backup restore path (J17, J19)
// does not compile yet, and SyncEngine has no restoreBackup, importBackup, importCsv or recordDebtRepayment
// (DebtRepaymentRecorder), which MainViewModel calls on syncRepository. tools/live-sources.sh puts this file
// in the build only while app/ledger/actions/ImportFileCoroutine.kt is listed in tools/not-compiling.txt.
// These extensions are shadowed by SyncEngine members of the same names once they exist; until then
// nothing is imported or restored, no repayment is booked, and the restore says so.
package app.ledger.actions

import android.net.Uri
import com.raltezo.app.data.sync.SyncEngine

internal class PendingRestoreOutcome(val needsConfirmation: Boolean, val message: String)

internal fun SyncEngine.restoreBackup(bytes: ByteArray): PendingRestoreOutcome =
    PendingRestoreOutcome(false, "Restoring a backup is not in this build yet")

internal suspend fun SyncEngine.importBackup(uri: Uri) {
}

internal suspend fun SyncEngine.importCsv(bytes: ByteArray?, rows: List<String>?) {
}

internal suspend fun SyncEngine.recordDebtRepayment(debtId: String, amountMinor: Long, note: String?, recordAsTransaction: Boolean): Boolean =
    false
