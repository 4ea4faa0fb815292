package app.ui

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/**
 * One mutation at a time (SyncCoroutine variant 0): [currentMutator] holds the running one,
 * [mutex] serialises their bodies.
 */
class CurrencyConverter {
    val currentMutator = AtomicReference<ZeroFlow?>(null)
    val mutex = Mutex()
}
