package app.tracing

import app.slots.SlotEditor

/** R8's holder of the runtime's stack-trace collection from a slot writer's group (app/ui/StateActionLambda.kt kind 3). */
object IconCache {
    @JvmStatic
    fun collect(editor: SlotEditor, parent: Any?, group: Int, child: Any?): List<Any?> = editor.traceFrames(group)
}
