package app.changes

/**
 * Stand-ins for Compose runtime internals that R8 merged into app/ui/StateActionLambda.kt (kinds 1 and 3; the app
 * builds neither kind): [ChangeBuffer] the composer's change list, [FrameSource] a source of stack-trace frames
 * that follow a group offset.
 */
class ChangeBuffer

interface FrameSource {
    fun framesAfter(groupOffset: Int?): List<Any?>
    fun hasMore(): Boolean
}
