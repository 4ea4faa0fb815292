@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package v0

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * foundation's selection-handle semantics under R8's names: `e0_2(handle, position, anchor, visible)` SelectionHandleInfo
 * (the position as its packed Long), `d0_2` SelectionHandleAnchor, `f0_2.c` SelectionHandleInfoKey.
 */
fun e0_2(handle: Handle, position: Long, anchor: SelectionHandleAnchor, visible: Boolean) =
    SelectionHandleInfo(handle, Offset(position), anchor, visible)

typealias d0_2 = SelectionHandleAnchor

object f0_2 {
    @JvmField
    val c: SemanticsPropertyKey<SelectionHandleInfo> = SelectionHandleInfoKey
}
