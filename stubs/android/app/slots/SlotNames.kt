package app.slots

/**
 * Stand-ins for the Compose runtime's internal slot table, as R8 merged its lambdas into app/ui/StateActionLambda.kt
 * (kinds 1 and 3; the app builds neither): [SendWorker] an anchor, [SlotCursor] a reader, [SlotEditor] a writer.
 */
interface SendWorker

interface SlotCursor

interface SlotEditor {
    val currentGroup: Int
    fun advanceBy(amount: Int)
    fun anchorIndex(anchor: SendWorker): Int
    fun traceFrames(group: Int): List<Any?>
}
