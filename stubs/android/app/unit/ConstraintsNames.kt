package app.unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/**
 * compose-ui-unit's Constraints under invented names (app/ui/ComposeContentLambda.kt): `ConstraintsHolder` the
 * value class, `.value` its packed Long, `ConstraintsMath.offset(h, v, value)` ConstraintsKt.offset.
 */
typealias ConstraintsHolder = Constraints

val Constraints.value: Long get() = app.unit.packed.packedValue(this)

object ConstraintsMath {
    @JvmStatic
    fun offset(horizontal: Int, vertical: Int, value: Long): Constraints = app.unit.packed.constraintsOf(value).offset(horizontal, vertical)
}
