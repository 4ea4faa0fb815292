@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.unit.packed

import androidx.compose.ui.unit.Constraints

/** compose-ui-unit's internal packed Long of a Constraints (read here, where app.unit's `value` extension is not in scope). */
fun packedValue(constraints: Constraints): Long = constraints.value

fun constraintsOf(value: Long): Constraints = Constraints(value)
