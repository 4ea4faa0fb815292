package t2

import java.util.concurrent.atomic.AtomicBoolean

/** compose-ui's GlobalSnapshotManager under R8's name `r1_2`: `b` its private "apply notification sent" flag (by reflection; app/ui/SuspendTask.kt kind 27). */
object r1_2 {
    @JvmField
    val b: AtomicBoolean = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager").getDeclaredField("sent")
        .apply { isAccessible = true }.get(null) as AtomicBoolean
}
