package callbacks

/** The empty frame callback of `withFrameMillis { }` (R8's lambda kind 27) in app/background/tasks/BackgroundTaskContinuation.kt. */
class FrameTask(private val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeMillis: Long) = Unit
}
