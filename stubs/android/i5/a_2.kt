package i5

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Stands in for androidx.privacysandbox.ads-adservices' MeasurementManager implementation (R8's `a_2`; the library is
 * not a dependency of this build): `a` is the platform's android.adservices MeasurementManager, and `c(source, event)`
 * its registerSource as a suspend call (app/ui/SuspendTask.kt kind 8).
 */
class a_2(@JvmField val a: MeasurementManager)

@android.annotation.SuppressLint("NewApi", "MissingPermission")
suspend fun MeasurementManager.c(source: Uri, event: InputEvent?): Any? = suspendCancellableCoroutine { continuation ->
    registerSource(source, event, Runnable::run, object : OutcomeReceiver<Any, Exception> {
        override fun onResult(result: Any) = continuation.resume(result)
        override fun onError(error: Exception) = continuation.resumeWithException(error)
    })
}
