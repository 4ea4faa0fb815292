package c0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge for R8's merged foundation-layout statics (PaddingKt, SpacerKt, WindowInsetsPadding_androidKt):
 * `A` is `Modifier.padding(horizontal, vertical)` (JVM `PaddingKt.padding-VpY3zN4`, mangled), `g` is
 * `Spacer(modifier)` with the composer first and changed 0 dropped, `u` is `Modifier.statusBarsPadding()`.
 */
object b_2 {
    @JvmStatic
    fun A(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun g(composer: Composer, modifier: Modifier) {
        val spacer: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    fun u(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
