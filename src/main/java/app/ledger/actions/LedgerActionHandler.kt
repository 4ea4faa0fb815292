/*
 * Turns single-argument UI callbacks into view model calls, with the constructor's action code
 * deciding how obj is cast and where it goes. Each code casts obj to a String, Boolean, Uri or
 * RuleEntity. It then sets a state flow, calls a view model method, or runs an update through
 * sessionManager and publishes the returned VaultSessionState. An argument of the wrong type fails
 * with ClassCastException at the cast.
 */
package app.ledger.actions

import android.net.Uri
import app.backup.BackupReader
import app.finance.UpiLinks
import app.rules.RuleEntity
import app.ui.VaultQueryFunction
import com.raltezo.app.security.VaultSessionState

/** Forwards a UI callback to the view model; [action] selects which one. */
class LedgerActionHandler(
    private val viewModel: MainViewModel,
    private val action: Int
) : (Any?) -> Any? {

    /**
     * Only action 0 returns a real value, a BackupReader for the parsed URI string; every other
     * action returns Unit. Actions 2 and 13, 4 and 12, and 3 and the fallback branch each do the
     * same work.
     */
    override fun invoke(obj: Any?): Any? {
        when (action) {
            0 -> {
                val uri = Uri.parse(obj as String)
                return BackupReader(viewModel.app, uri)
            }
            1 -> {
                val rule = obj as RuleEntity
                viewModel.updateStatusState.value = rule
            }
            2 -> {
                val enabled = obj as Boolean
                viewModel.setAppLock(enabled)
            }
            3 -> {
                val uri2 = obj as Uri
                viewModel.importBackup(uri2)
            }
            4 -> {
                val message = obj as String
                viewModel.postMessage(message)
            }
            5 -> {
                val address = obj as String
                // An address that fails the UPI check is ignored, so sessionState keeps its
                // previous value.
                if (UpiLinks.isValidUpiId(address)) {
                    val updated: VaultSessionState = viewModel.sessionManager.execute(VaultQueryFunction(22, address))
                    viewModel.sessionState.value = updated
                }
            }
            6 -> {
                val value = obj as Boolean
                // Actions 6 to 10 differ only in the flag number given to VaultFlagUpdater, and
                // their updaters go to setNudgesEnabled rather than through sessionManager.
                viewModel.setNudgesEnabled(VaultFlagUpdater(5, value))
            }
            7 -> {
                val value2 = obj as Boolean
                viewModel.setNudgesEnabled(VaultFlagUpdater(4, value2))
            }
            8 -> {
                val value3 = obj as Boolean
                viewModel.setNudgesEnabled(VaultFlagUpdater(3, value3))
            }
            9 -> {
                val value4 = obj as Boolean
                viewModel.setNudgesEnabled(VaultFlagUpdater(7, value4))
            }
            10 -> {
                val value5 = obj as Boolean
                viewModel.setNudgesEnabled(VaultFlagUpdater(6, value5))
            }
            11 -> {
                val query = obj as String
                viewModel.searchQueryState.value = query
            }
            12 -> {
                val message2 = obj as String
                viewModel.postMessage(message2)
            }
            13 -> {
                val appLock = obj as Boolean
                viewModel.setAppLock(appLock)
            }
            14 -> {
                val value6 = obj as Boolean
                // Actions 14 and 15 run the updater through sessionManager and store the state it
                // returns.
                val updated6: VaultSessionState = viewModel.sessionManager.execute(VaultFlagUpdater(0, value6))
                viewModel.sessionState.value = updated6
            }
            15 -> {
                val value7 = obj as Boolean
                val updated7: VaultSessionState = viewModel.sessionManager.execute(VaultFlagUpdater(1, value7))
                viewModel.sessionState.value = updated7
            }
            else -> {
                val uri3 = obj as Uri
                viewModel.importBackup(uri3)
            }
        }
        return Unit
    }
}
