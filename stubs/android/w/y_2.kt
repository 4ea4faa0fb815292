@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package w

import androidx.collection.LongObjectMap
import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Compose foundation's AbstractClickableNode under R8's name `y_2`, as app/sync/FunctionAdapter's last kind (the node's
 * focus-change handler) reads it: `S` the key presses in progress, `F` the interaction source, `U` the pointer press in
 * progress, `V0()` initializeIndicationAndInteractionSourceIfNeeded. All are private to the node (reflection).
 */
typealias y_2 = AbstractClickableNode

private fun clickableField(name: String) = AbstractClickableNode::class.java.getDeclaredField(name).apply { isAccessible = true }

val AbstractClickableNode.S: MutableLongObjectMap<PressInteraction.Press>
    get() = clickableField("currentKeyPressInteractions").get(this) as MutableLongObjectMap<PressInteraction.Press>

val AbstractClickableNode.F: MutableInteractionSource? get() = clickableField("interactionSource").get(this) as MutableInteractionSource?

var AbstractClickableNode.U: PressInteraction.Press?
    get() = clickableField("pressInteraction").get(this) as PressInteraction.Press?
    set(value) = clickableField("pressInteraction").set(this, value)

fun AbstractClickableNode.V0() {
    AbstractClickableNode::class.java.getDeclaredMethod("initializeIndicationAndInteractionSourceIfNeeded").apply { isAccessible = true }.invoke(this)
}

/** androidx.collection's LongObjectMap under R8's field names: `a` metadata, `c` values; `a()` is clear. */
val LongObjectMap<*>.a: LongArray get() = metadata
val LongObjectMap<*>.c: Array<Any?> get() = values
fun MutableLongObjectMap<*>.a() = clear()
