package app.db

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/**
 * One mutation at a time (SyncCoroutine variant 3): [currentMutator] holds the running one, [mutex]
 * serialises their bodies.
 */
class ZeroHolder {
    val currentMutator = AtomicReference<ScopeHolder?>(null)
    val mutex = Mutex()

    companion object {
        /**
         * Takes the slot for [mutator]: refused (CancellationException) while a mutation of higher
         * priority runs; a displaced one of equal or lower priority is cancelled.
         */
        fun tryMutate(holder: ZeroHolder, mutator: ScopeHolder) {
            while (true) {
                val current = holder.currentMutator.get()
                if (current != null && mutator.lock < current.lock) {
                    throw CancellationException("Current mutation had a higher priority")
                }
                if (holder.currentMutator.compareAndSet(current, mutator)) {
                    current?.job?.cancel()
                    return
                }
            }
        }
    }
}
