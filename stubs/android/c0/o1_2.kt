package c0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Bridges for foundation-layout's file-private layout nodes whose placement lambdas R8 merged into the app's
 * `app.layout.SwitchLambda` (tags 0-2): `o1_2` OffsetNode (`D` x, `E` y, `F` rtlAware, Dp as Float), `q1_2`
 * OffsetPxNode (`D` offset, `E` rtlAware), `s1_2` PaddingNode (`D` start, `E` top, `H` rtlAware). The classes
 * cannot be named outside their file, so each alias is a public type the node is (Modifier.Node,
 * LayoutModifierNode, DelegatableNode) and the members read the node's private fields by name.
 */
typealias o1_2 = Modifier.Node
typealias q1_2 = LayoutModifierNode
typealias s1_2 = DelegatableNode

private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

val Modifier.Node.D: Float get() = field("x") as Float
val Modifier.Node.E: Float get() = field("y") as Float
val Modifier.Node.F: Boolean get() = field("rtlAware") as Boolean

@Suppress("UNCHECKED_CAST")
val LayoutModifierNode.D: Density.() -> IntOffset get() = field("offset") as Density.() -> IntOffset
val LayoutModifierNode.E: Boolean get() = field("rtlAware") as Boolean

val DelegatableNode.D: Float get() = field("start") as Float
val DelegatableNode.E: Float get() = field("top") as Float
val DelegatableNode.H: Boolean get() = field("rtlAware") as Boolean
