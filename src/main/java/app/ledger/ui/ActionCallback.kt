/*
 * Adapts a no-argument action into a one-argument function whose result depends on variant.
 * Variants 0, 2, 3, 5, 6 and 7 run the action and return Unit. Variants 1 and 4 return the
 * action's own result. Variant 8 turns the result into a progress value and passes it to the
 * argument. Any other variant returns the result as a Float.
 */
package app.ledger.ui

import a3.*

class ActionCallback(
    val variant: Int,
    val onAction: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                onAction()
                return Unit
            }
            1 -> return onAction()
            2 -> {
                onAction()
                return Unit
            }
            3 -> {
                onAction()
                return Unit
            }
            4 -> return onAction()
            5 -> {
                onAction()
                return Unit
            }
            6 -> {
                onAction()
                return Unit
            }
            7 -> {
                onAction()
                return Unit
            }
            8 -> {
                // Variant 8 needs the argument to be an a3.a0_2 and the action to return a Number,
                // or these casts throw.
                val receiver = p1 as a3.a0_2
                val raw = onAction()
                // A NaN progress is reported as 0
                val current = (if ((raw as Number).toFloat().isNaN()) null else raw) as Float?
                val progress = current ?: 0.0f
                val range = xb.a_2(1.0f)
                val info = a3.i_2(progress, range)
                receiver.c(a3.w_2.c, info)
                return Unit
            }
            else -> return (onAction() as Number).toFloat()
        }
    }
}
