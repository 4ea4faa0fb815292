package s6

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle

/**
 * R8's lambda group `s6.b_2(kind, capture)`: the app's semantics blocks. Kind 23 (the dialog pane of
 * ComposeLambdaContent kind 1) sets the pane title to [capture]; kind 22 (a text of app/ui/ContentLambda.kt kind 9) describes it by [capture]. No other kind is built by the files in this build.
 */
class b_2(private val kind: Int, private val capture: Any?) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            22 -> (receiver as SemanticsPropertyReceiver).contentDescription = capture as String
            23 -> (receiver as SemanticsPropertyReceiver).paneTitle = capture as String
            else -> throw IllegalStateException("s6.b_2 kind $kind is not in this build")
        }
    }
}
