package q2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * R8's names of Compose UI layout types as the placement lambdas use them (`app/layout/PlaceChildrenAction.kt`,
 * `app/layout/SwitchLambda.kt`): `c1_2` Placeable.PlacementScope, `d1_2` Placeable, `o0_2` Measurable, `r0_2`
 * MeasureScope.
 */
typealias c1_2 = Placeable.PlacementScope
typealias d1_2 = Placeable
typealias o0_2 = Measurable
typealias r0_2 = MeasureScope
