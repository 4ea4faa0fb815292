package a1

import v0.addDefaultContextMenuItems

/**
 * R8's lambda group `a1.h0_2(first, second, third, kind)` over one argument. Kind 7 is a text field's key command
 * run on its prepared selection (app/sync/FunctionAdapter kind 17: command, key input, consumed flag). Kind 20 adds a text
 * field's default context-menu items to the builder (app/voice/ComposeContent.kt kind 4: manager, scope, context).
 */
class h0_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> k0.runKeyCommand(first, second, third as kotlin.jvm.internal.s_2, p1)
            20 -> (first as v0.s0_2).addDefaultContextMenuItems(second as kotlinx.coroutines.CoroutineScope, third as android.content.Context, p1)
            else -> throw IllegalStateException("a1.h0_2 kind $kind")
        }
    }
}
