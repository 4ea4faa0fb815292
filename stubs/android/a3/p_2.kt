package a3

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Bridge for R8's `a3.p_2`: compose-ui's `Modifier.semantics(mergeDescendants, properties)` (`b`). */
object p_2 {
    /**
     * Unchecked cast: a lambda for another receiver type fails only when it runs.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
