package app.ledger.actions

import android.content.Context
import app.ledger.model.DatabaseQueries
import app.ledger.model.PlannedPaymentDao
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.security.VaultSessionState
import java.util.Calendar

/**
 * SignUpJob's session update under its names: the cloud email and tokens are the session's userEmail,
 * accessToken and refreshToken; the other four are VaultSessionState's fields of the same names.
 */
fun VaultSessionState.copy(
    userId: String?,
    cloudEmail: String?,
    cloudAuthenticated: Boolean,
    vaultUnlocked: Boolean,
    cloudAuthToken: String?,
    cloudTrustedDevice: String,
    cloudRefreshToken: String?,
    cloudStatusMessage: String?,
) = copy(
    userId = userId,
    userEmail = cloudEmail,
    accessToken = cloudAuthToken,
    refreshToken = cloudRefreshToken,
    cloudAuthenticated = cloudAuthenticated,
    vaultUnlocked = vaultUnlocked,
    cloudTrustedDevice = cloudTrustedDevice,
    cloudStatusMessage = cloudStatusMessage,
)

/** Supabase's auth answer carries no trusted-device token; blank, so SignUpJob keeps the session's own. */
val SupabaseSyncClient.AuthResult.trustedDeviceToken: String get() = ""

/** MainViewModel's DatabaseQueries.init: the notification channels are (re)created, in the app's language. */
fun DatabaseQueries.Companion.init(context: Context) = app.ui.lambda.WidgetRenderer.ensureChannels(context)

/**
 * ActionSuspendLambda kind 13's skip: a live planned payment's due date moves one cadence on, its anchor day
 * kept (as SyncEngine.setPlannedPaymentCompleted moves it), and it is marked for sync. False when no live
 * planned payment has [id].
 */
suspend fun PlannedPaymentDao.skipToNextDue(id: String, nowMs: Long): Boolean {
    val plan = findById(id)?.takeIf { it.deletedAtEpochMs == null } ?: return false
    val anchorDay = plan.anchorDay.takeIf { it > 0 }
        ?: Calendar.getInstance().apply { timeInMillis = plan.nextDueAtEpochMs }.get(Calendar.DAY_OF_MONTH)
    upsert(
        plan.copy(
            nextDueAtEpochMs = LedgerDatabase.nextDueDate(anchorDay, plan.nextDueAtEpochMs, plan.cadence),
            updatedAtEpochMs = nowMs,
            pendingSync = true,
        )
    )
    return true
}
