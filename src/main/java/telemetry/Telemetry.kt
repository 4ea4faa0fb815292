package telemetry

import android.content.Context
import com.raltezo.app.security.VaultStore

/**
 * Usage telemetry, sent only when the user opted in (VaultSessionState.telemetryOptIn, off by
 * default). The app has no telemetry endpoint and records no events, so a flush has nothing to
 * send and nothing leaves the device.
 */
object Telemetry {
    fun flushTo(context: Context) {
        if (!VaultStore(context).load().telemetryOptIn) {
            return
        }
    }
}
