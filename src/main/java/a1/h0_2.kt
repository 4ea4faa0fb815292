package a1

/**
 * R8's lambda group `a1.h0_2(first, second, third, kind)` over one argument. Kind 7 is a text field's key command
 * run on its prepared selection (app/sync/FunctionAdapter kind 17: command, key input, consumed flag).
 */
class h0_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> k0.runKeyCommand(first, second, third as kotlin.jvm.internal.s_2, p1)
            else -> throw IllegalStateException("a1.h0_2 kind $kind")
        }
    }
}
