package t2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo

/** Bridge for R8's `t2.m1_2`: compose-ui's CompositionLocals (`h` density, `k` font family resolver, `n` layout direction, `u` window info). */
object m1_2 {
    @JvmField val h: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = LocalDensity
    @JvmField val k: ProvidableCompositionLocal<androidx.compose.ui.text.font.FontFamily.Resolver> = LocalFontFamilyResolver
    @JvmField val n: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = LocalLayoutDirection
    @JvmField val u: ProvidableCompositionLocal<androidx.compose.ui.platform.WindowInfo> = LocalWindowInfo
    /** `x`: LocalCursorBlinkEnabled. */
    @JvmField val x: ProvidableCompositionLocal<Boolean> = androidx.compose.ui.platform.LocalCursorBlinkEnabled
}
