@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package v0

import androidx.compose.foundation.text.selection.SelectionAdjustment

/** R8's holder `v0.v_2` of foundation's selection adjustments: `d` the single-click one (SelectionAdjustment.None). */
object v_2 {
    @JvmField
    val d: SelectionAdjustment = SelectionAdjustment.None
}
