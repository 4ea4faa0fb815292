package k6

import androidx.work.ForegroundInfo
import androidx.work.Logger

/** R8's name for WorkManager's ForegroundInfo: `a` notification id, `b` service type, `c` notification. */
typealias p_2 = ForegroundInfo

val ForegroundInfo.a: Int get() = notificationId
val ForegroundInfo.b: Int get() = foregroundServiceType
val ForegroundInfo.c: android.app.Notification get() = notification

/** R8's `Logger.info(tag, message)`. */
fun Logger.f(tag: String, message: String) = info(tag, message)

/** Bridge for R8's WorkManager Logger holder: `e()` is `Logger.get()`. */
object z_2 {
    @JvmStatic
    fun e(): Logger = Logger.get()
}

/** R8's `Logger.debug(tag, message)` and `Logger.error(tag, message, throwable)` (app/ui/SuspendTask.kt kinds 16, 20). */
fun Logger.a(tag: String, message: String) = debug(tag, message)
fun Logger.b(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)
