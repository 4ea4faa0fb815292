package alerts

import android.content.Context
import app.finance.PlannedNudge
import app.notifications.NudgeNotifier
import com.raltezo.app.security.VaultSessionState

/** BackupWorker's name for posting a nudge: NudgeNotifier.show (false when it was not posted). */
object TransactionFilter {
    fun postNudge(context: Context, nudge: PlannedNudge, state: VaultSessionState): Boolean = NudgeNotifier.show(context, nudge, state)
}
