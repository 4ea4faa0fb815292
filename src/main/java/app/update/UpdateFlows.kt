package app.update

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the installer's outcomes from UpdateInstallStatusReceiver to the view model, which
 * collects events while it lives.
 */
object UpdateFlows {
    val events = MutableSharedFlow<InstallAttemptResult>(extraBufferCapacity = 8)
}
