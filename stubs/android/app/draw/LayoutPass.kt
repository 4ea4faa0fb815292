// compose-ui's CacheDrawScope (drawWithCache's scope) under the invented names of app/ui/ActionLambda.kt (case 2):
// `params` the scope itself, `size()` its size, `drawWith(block)` onDrawBehind.
package app.draw

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias LayoutPass = CacheDrawScope

val CacheDrawScope.params: CacheDrawScope get() = this
fun CacheDrawScope.size(): Size = size
fun CacheDrawScope.drawWith(block: (Any?) -> Unit): DrawResult = onDrawBehind { block(this) }
