package callbacks

import androidx.compose.runtime.MutableState

/**
 * R8's lambda group (kind, holder) as app/layout/function/ScreenContent.kt (selector 3) builds it: kind 7 keeps the
 * value it is handed (the node's layout coordinates) in [holder]; no other kind is built.
 */
class SelectorLambda(private val kind: Int, private val holder: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        holder.value = value
        return Unit
    }
}
