package cleanup

import session.SessionHost

/** Kind 6: a cancelled input session deactivates its slot's target and empties the slot (BackgroundTaskContinuation body 29). */
class CancelHandler(private val kind: Int, private val scope: Any?, private val host: SessionHost) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        host.inputSlot.target.deactivate()
        host.inputSlot.active.set(null)
    }
}
