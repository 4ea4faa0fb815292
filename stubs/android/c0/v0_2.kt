@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * R8's `c0.v0_2(alignment)`: foundation-layout's internal HorizontalAlignElement, the modifier ColumnScope's
 * `align(alignment)` builds (app/ui/ContentLambda.kt kind 5); `t1_2` is PaddingValues, `d2_2.a` RowScopeInstance.
 */
fun v0_2(alignment: Alignment.Horizontal): Modifier = with(ColumnScopeInstance) { Modifier.align(alignment) }

typealias t1_2 = androidx.compose.foundation.layout.PaddingValues

object d2_2 {
    @JvmField
    val a: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
}
