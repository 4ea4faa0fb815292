@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE",
)

package app.ui.screens

import androidx.compose.foundation.text.HeightInLinesNode
import androidx.compose.ui.text.TextStyle

/**
 * Invented name of foundation's internal HeightInLinesNode (minLines/maxLines height of a text field), as
 * `app/ui/screens/SelectionModifierElement.kt` (the copy of its element) builds and updates it: `text` the text style,
 * `start`/`end` min and max lines, `cachedStart`/`cachedEnd` the precomputed heights, `resolvedStyle`, `dirty`. The
 * node keeps these private, so they are read and written by reflection.
 */
typealias SelectionModifierNode = HeightInLinesNode

/** A node as the element's `create` makes it before setting its fields (the library's own defaults). */
fun SelectionModifierNode(): HeightInLinesNode = HeightInLinesNode(TextStyle.Default, 1, Int.MAX_VALUE)

private fun field(name: String) = HeightInLinesNode::class.java.getDeclaredField(name).apply { isAccessible = true }
private val textStyleField = field("textStyle")
private val minLinesField = field("minLines")
private val maxLinesField = field("maxLines")
private val minHeightField = field("precomputedMinLinesHeight")
private val maxHeightField = field("precomputedMaxLinesHeight")
private val resolvedStyleField = field("resolvedStyle")
private val dirtyField = field("dirty")

var HeightInLinesNode.text: TextStyle
    get() = textStyleField.get(this) as TextStyle
    set(value) = textStyleField.set(this, value)
var HeightInLinesNode.start: Int
    get() = minLinesField.getInt(this)
    set(value) = minLinesField.setInt(this, value)
var HeightInLinesNode.end: Int
    get() = maxLinesField.getInt(this)
    set(value) = maxLinesField.setInt(this, value)
var HeightInLinesNode.cachedStart: Int
    get() = minHeightField.getInt(this)
    set(value) = minHeightField.setInt(this, value)
var HeightInLinesNode.cachedEnd: Int
    get() = maxHeightField.getInt(this)
    set(value) = maxHeightField.setInt(this, value)
var HeightInLinesNode.resolvedStyle: TextStyle?
    get() = resolvedStyleField.get(this) as TextStyle?
    set(value) = resolvedStyleField.set(this, value)
var HeightInLinesNode.dirty: Boolean
    get() = dirtyField.getBoolean(this)
    set(value) = dirtyField.setBoolean(this, value)
