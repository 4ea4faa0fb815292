package lc

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/**
 * kotlinx-coroutines' sync types under R8's names: `c_2` the mutex (MutexImpl; `b(owner)` its unlock, its owner
 * updater `w` in package lc.c_2), `b_2` the continuation a lock waiter holds, `g_2` the semaphore (`d()` release).
 */
typealias c_2 = Mutex
typealias b_2 = CancellableContinuation<Unit>
typealias g_2 = Semaphore

fun Mutex.b(owner: Any?) = unlock(owner)

fun Semaphore.d() = release()

/** R8's name for `Mutex.tryLock()`. */
fun Mutex.f(): Boolean = tryLock()

/** The classifier's mutex (foundation's PlatformSelectionBehaviorsImpl.mutex, private) as app/voice/ComposeContent.kt kind 4 reads it. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
val androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl.e: Mutex
    get() = androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl::class.java.getDeclaredField("mutex")
        .apply { isAccessible = true }.get(this) as Mutex
