@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.constraints

import androidx.compose.ui.unit.Constraints

/**
 * Compose UI's Constraints getters over the packed Long, under an invented name: the size a childless layout
 * takes, the minimum as foundation's EmptyBoxMeasurePolicy takes it (app/ui/screens/MeasurePolicyImpl.java).
 */
object ConstraintsUtil {
    @JvmStatic fun width(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun height(constraints: Long): Int = Constraints(constraints).minHeight
}
