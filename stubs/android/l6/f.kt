package l6

import android.content.Context
import android.os.PowerManager
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpec

/** R8's name for WorkManager's WorkerWrapper; `a` is its work spec. */
typealias i0_2 = WorkerWrapper

val WorkerWrapper.a: WorkSpec get() = workSpec

/**
 * Bridge for WorkManager's Processor under R8's field names (its fields are private; they are read
 * and written by reflection): `k` the lock, `g` the enqueued and `f` the foreground worker maps, `a`
 * the foreground wake lock, `b` the app context; `l` is the processor's log tag.
 */
class f(val processor: Processor) {
    private fun field(name: String) = Processor::class.java.getDeclaredField(name).apply { isAccessible = true }

    val k: Any get() = field("mLock").get(processor)
    @Suppress("UNCHECKED_CAST")
    val g: MutableMap<String, Any?> get() = field("mEnqueuedWorkMap").get(processor) as MutableMap<String, Any?>
    @Suppress("UNCHECKED_CAST")
    val f: MutableMap<String, Any?> get() = field("mForegroundWorkMap").get(processor) as MutableMap<String, Any?>
    var a: PowerManager.WakeLock?
        get() = field("mForegroundLock").get(processor) as PowerManager.WakeLock?
        set(value) = field("mForegroundLock").set(processor, value)
    val b: Context get() = field("mAppContext").get(processor) as Context

    companion object {
        @JvmField
        val l: String = Processor::class.java.getDeclaredField("TAG").apply { isAccessible = true }.get(null) as String
    }
}
