package i9

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** R8's semantics lambda group `i9.a_2(kind, text, description)`: kind 2 (app/ui/ContentLambda.kt kind 7) reads [text] out as [description]. */
class a_2(private val kind: Int, private val text: String, private val description: String) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            2 -> (receiver as SemanticsPropertyReceiver).contentDescription = description
            else -> throw IllegalStateException("i9.a_2 kind $kind")
        }
    }
}
