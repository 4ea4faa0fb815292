@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package i0

import androidx.compose.foundation.ClickableNode

/**
 * R8's `i0.h_2`: foundation's ToggleableNode (a `toggleable` modifier's node). The class is private to its file, so
 * the alias names its public superclass ClickableNode; `c0` is the node's value and `d0` its onValueChange (private
 * fields, read by reflection), as androidx/activity/result/DispatchingCallable.kt kind 5 (the node's click) calls them.
 */
typealias h_2 = ClickableNode

private fun toggleField(node: ClickableNode, name: String): Any? =
    node.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(node)

val ClickableNode.c0: Boolean get() = toggleField(this, "value") as Boolean

@Suppress("UNCHECKED_CAST")
val ClickableNode.d0: (Boolean) -> Unit get() = toggleField(this, "onValueChange") as (Boolean) -> Unit
