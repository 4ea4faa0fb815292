@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package e0.merged

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.ui.unit.Constraints

/**
 * R8's members of foundation's LazyListMeasuredItemProvider (`e0.o_2`): `e` its child constraints (packed), `B(index,
 * constraints)` getAndMeasure (app/ui/CallbackSwitch.kt kind 12). In their own package, imported only by the file
 * that calls them: `e` on this internal receiver made other files' `e` (a1's CalendarMonth.e) ambiguous.
 */
val LazyListMeasuredItemProvider.e: Long get() = childConstraints.value

fun LazyListMeasuredItemProvider.B(index: Int, constraints: Long): LazyListMeasuredItem = getAndMeasure(index, Constraints(constraints))
