@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package z0

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

/** R8's `z0.k9_2`: material3's TooltipState, with `b()` isVisible and `c(priority)` show. */
typealias k9_2 = TooltipState

fun TooltipState.b(): Boolean = isVisible
suspend fun TooltipState.c(priority: MutatePriority) = show(priority)
