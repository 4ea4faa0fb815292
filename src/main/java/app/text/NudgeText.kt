package app.text

import android.content.Context
import app.finance.PlannedNudge
import app.notifications.NudgeNotifier
import com.raltezo.app.security.VaultSessionState

/** Posts [nudge] as a notification in the session's language and tone (app/layout/SwitchLambda.kt): [NudgeNotifier.show]. */
fun describeNudge(context: Context, nudge: PlannedNudge, state: VaultSessionState): Boolean = NudgeNotifier.show(context, nudge, state)
