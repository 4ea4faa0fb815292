@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package k0

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

/**
 * R8's `p0_2` as a mouse drag of a legacy text field reads it: the text field's selection manager, `q` its
 * MouseSelectionObserver, whose `a(position, adjustment)` is onDrag (position as Offset's packed Long).
 */
typealias p0_2 = TextFieldSelectionManager

val TextFieldSelectionManager.q: MouseSelectionObserver get() = mouseSelectionObserver

fun MouseSelectionObserver.a(position: Long, adjustment: SelectionAdjustment): Boolean = onDrag(Offset(position), adjustment)
