// Stands in for: R8's `app.ui.screens.k_2`, the holder of a composition local whose default value is null (kind 26 of
// androidx/activity/result/DefaultValueProvider.kt is that default). Which library local R8 read there is not
// known, so `a` is a static composition local of that shape.
package app.ui.screens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object k_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
