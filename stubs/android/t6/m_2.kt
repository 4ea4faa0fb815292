@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t6

import android.content.Context
import android.os.PowerManager
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.newWakeLock
import androidx.work.impl.utils.WorkForegroundUpdater

/**
 * R8's names for WorkManager's foreground updater (`m_2`), used by R8's copy of
 * `WorkForegroundUpdater.setForegroundAsync`'s task (app/category/UiActionLambda.kt case 11): `c` is its
 * work spec DAO and `b` its processor (package-private fields, read by reflection), `c(id)` is
 * `WorkSpecDao.getWorkSpec`, `WorkSpec.b` its state and `State.a()` `isFinished()`.
 */
typealias m_2 = WorkForegroundUpdater

private fun WorkForegroundUpdater.field(name: String): Any? =
    WorkForegroundUpdater::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val WorkForegroundUpdater.c: WorkSpecDao get() = field("mWorkSpecDao") as WorkSpecDao
val WorkForegroundUpdater.b: Any get() = l6.f(field("mForegroundProcessor") as Processor)
fun WorkSpecDao.c(id: String): WorkSpec? = getWorkSpec(id)
val WorkSpec.b: WorkInfo.State get() = state
fun WorkInfo.State.a(): Boolean = isFinished

/** Bridge for R8's `newWakeLock(context, tag)` with the processor's foreground tag. */
object j_2 {
    @JvmStatic
    fun a(context: Context): PowerManager.WakeLock = newWakeLock(context,
        Processor::class.java.getDeclaredField("FOREGROUND_WAKELOCK_TAG").apply { isAccessible = true }.get(null) as String)
}
