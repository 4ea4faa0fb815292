package app.ads

import android.content.Context
import app.voice.WidgetRenderer
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One-off startup work chosen by [variant]: 0 initializes the ads SDK, 1 does so with a timeout
 * and marks [AdsGate.ready] on success, 2 refreshes widgets after a short delay, any other value
 * refreshes widgets at once.
 */
internal class AdsStartupJob(
    private val variant: Int,
    private val context: Context
) {
    suspend fun run(): Any {
        return when (variant) {
            // Resumes through the listener; if initialize throws, resumes false, with isActive
            // guarding against resuming twice or after cancellation.
            0 -> suspendCancellableCoroutine<Boolean> { cont ->
                runCatching {
                    MobileAds.initialize(
                        context.applicationContext,
                        InitializationListener(cont)
                    )
                }.onFailure { if (cont.isActive) cont.resume(false) }
            }
            1 -> {
                // Null after 8 s, or a non-Boolean result, counts as false.
                val ok = withTimeoutOrNull(8_000L) { AdsStartupJob(0, context).run() } as? Boolean ?: false
                // Set only on success, so a failure or timeout is retried on later calls.
                if (ok) AdsGate.ready = true
                ok
            }
            2 -> {
                delay(120)
                WidgetRenderer.updateAllWidgets(context)
            }
            else -> WidgetRenderer.updateAllWidgets(context)
        }
    }
}
