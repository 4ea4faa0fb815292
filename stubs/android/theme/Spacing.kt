package theme

import androidx.compose.ui.unit.Dp

/** ui-unit's `Dp.Companion`, a static read R8 kept in the date picker's year pick (androidx/activity/compose/b_2.kt kind 8). */
object Spacing {
    @JvmField val base: Dp.Companion = Dp
}
