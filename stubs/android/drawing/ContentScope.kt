@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drawing

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.currentValueOf

/**
 * compose-ui's ContentDrawScope under the name androidx/activity/compose/b_2.kt gives it: `canvasScope` is the
 * CanvasDrawScope a layout node's draw scope wraps, `toPx(dp)` a Dp (as its Float) in pixels; `Locals.currentValueOf`
 * is CompositionLocalConsumerModifierNode.currentValueOf.
 */
typealias ContentScope = ContentDrawScope

val ContentDrawScope.canvasScope: CanvasDrawScope get() = (this as LayoutNodeDrawScope).canvasDrawScope

fun ContentDrawScope.toPx(dp: Float): Float = dp * density

object Locals {
    @JvmStatic
    fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? = node.currentValueOf(local)
}
