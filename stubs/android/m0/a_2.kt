@file:Suppress("UNCHECKED_CAST")

package m0

import androidx.collection.MutableObjectList
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope

/**
 * Compose foundation's TextContextMenuBuilderScope under R8's name `a_2`; `b` its private filter list (read by
 * reflection), MutableObjectList's `a(element)` add: app/sync/FunctionAdapter kind 23 is the scope's addFilter.
 */
typealias a_2 = TextContextMenuBuilderScope

val TextContextMenuBuilderScope.b: MutableObjectList<Any?>
    get() = TextContextMenuBuilderScope::class.java.getDeclaredField("filters").apply { isAccessible = true }.get(this) as MutableObjectList<Any?>

fun MutableObjectList<Any?>.a(element: Any?): Boolean = add(element)

/** The builder's component list (private, read by reflection; app/voice/ComposeContent.kt kind 4 adds to it). */
val TextContextMenuBuilderScope.a: MutableObjectList<Any?>
    get() = TextContextMenuBuilderScope::class.java.getDeclaredField("components").apply { isAccessible = true }.get(this) as MutableObjectList<Any?>
