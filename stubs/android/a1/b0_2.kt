@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1

import androidx.compose.foundation.text.TextFieldScrollerPosition

/**
 * R8's lambda group `a1.b0_2(kind, capture)` (a Function1). Kind 26 is foundation's text-field scroll consumer
 * (`textFieldScrollable`'s delta lambda over a TextFieldScrollerPosition): it moves the offset by the delta, kept
 * within 0..maximum, and answers the part it consumed. Other kinds are not written yet.
 */
class b0_2(val kind: Int, val capture: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        26 -> {
            val position = capture as TextFieldScrollerPosition
            val delta = arg as Float
            val newOffset = position.offset + delta
            val consumed = when {
                newOffset > position.maximum -> position.maximum - position.offset
                newOffset < 0f -> -position.offset
                else -> delta
            }
            position.offset += consumed
            consumed
        }
        else -> throw IllegalArgumentException("a1.b0_2 kind $kind")
    }
}
