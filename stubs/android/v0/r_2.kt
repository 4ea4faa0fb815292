@file:Suppress("UNCHECKED_CAST")

package v0

import androidx.compose.foundation.text.selection.LocalTextClassifierCoroutineContext
import androidx.compose.runtime.ProvidableCompositionLocal

/** R8's holder `r_2`: `a` is foundation's LocalTextClassifierCoroutineContext (app/voice/ComposeContent.kt kind 4). */
object r_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Any?> = LocalTextClassifierCoroutineContext as ProvidableCompositionLocal<Any?>
}
