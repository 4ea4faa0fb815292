@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package c0

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/**
 * Bridge: `c0.c2_2` is foundation-layout's RowScopeInstance, the RowScope a Row or Button hands its content
 * lambda; R8's `c0.c2_2.a(weight)` is its `Modifier.weight(weight, fill = true)`.
 */
typealias c2_2 = RowScopeInstance

fun RowScopeInstance.a(weight: Float): Modifier = Modifier.weight(weight)
