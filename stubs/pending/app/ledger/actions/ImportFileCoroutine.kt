// Build placeholder, not a stand-in for outside code: the file import and backup restore path (J17, J19)
// does not compile yet, and SyncEngine has no recordDebtRepayment (DebtRepaymentRecorder), which
// MainViewModel calls on syncRepository. tools/live-sources.sh puts this file in the build only while
// app/ledger/actions/ImportFileCoroutine.kt is listed in tools/not-compiling.txt. The extension is
// shadowed by a SyncEngine member of the same name once it exists; until then no repayment is booked.
package app.ledger.actions

import com.raltezo.app.data.sync.SyncEngine

internal suspend fun SyncEngine.recordDebtRepayment(debtId: String, amountMinor: Long, note: String?, recordAsTransaction: Boolean): Boolean =
    false
