/*
 * Provides colour and style; the style replaces LocalTextStyle, whereas material3 merges it into
 * the current one.
 */
package provide

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.raltezo.ui.uncheckedCast

/** material3's ProvideContentColorTextStyle under an invented name: [content] with [color] (packed) and [style] provided. */
object ContentProviders {
    @JvmStatic
    fun provideColorAndStyle(color: Long, style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) {
        val provided: @androidx.compose.runtime.Composable () -> Unit = {
            CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), LocalTextStyle provides style) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(provided)(composer, 0)
    }
}
