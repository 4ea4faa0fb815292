@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package n5

import androidx.room.InvalidationTracker
import androidx.room.TriggerBasedInvalidationTracker

/**
 * R8's names for Room's InvalidationTracker as `n5/g_2.kt` (its sync lambdas) uses them: `h_2` the tracker, `b` its
 * private trigger-based implementation (read by reflection), `b()` the tracker's internal sync, and `f()` the
 * implementation's internal syncTriggers.
 */
typealias h_2 = InvalidationTracker

private val implementationField = InvalidationTracker::class.java.getDeclaredField("implementation")
    .apply { isAccessible = true }

val InvalidationTracker.b: TriggerBasedInvalidationTracker
    get() = implementationField.get(this) as TriggerBasedInvalidationTracker

suspend fun InvalidationTracker.b() = sync()

suspend fun TriggerBasedInvalidationTracker.f() = syncTriggers()

/** The tracker's private observer map (`c`, observer to ObserverWrapper) and its lock (`d`), read by reflection. */
val InvalidationTracker.c: Map<*, *>
    get() = InvalidationTracker::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(this) as Map<*, *>

val InvalidationTracker.d: java.util.concurrent.locks.ReentrantLock
    get() = InvalidationTracker::class.java.getDeclaredField("observerMapLock").apply { isAccessible = true }
        .get(this) as java.util.concurrent.locks.ReentrantLock
