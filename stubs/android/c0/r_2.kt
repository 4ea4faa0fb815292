@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * R8's name of foundation's BoxMeasurePolicy (package-private in the library), as Box's placement lambda
 * `app/layout/PlaceChildrenAction.kt` reads it: `a` its alignment; measuring is handed on to the library's own
 * Box measure policy for the same alignment and propagateMinConstraints.
 */
class r_2(@JvmField val a: Alignment, propagateMinConstraints: Boolean) :
    MeasurePolicy by maybeCachedBoxMeasurePolicy(a, propagateMinConstraints)
