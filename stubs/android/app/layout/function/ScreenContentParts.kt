@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout.function

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.raltezo.ui.uncheckedCast

/**
 * Stand-ins for the material3 dialog pieces app/layout/function/ScreenContent.kt names: its paddings (`ActionPaddings`
 * around the buttons, `ContentPaddings` around a headline, `Spacings.vertical`), the theme lookups `ColorResolver` /
 * `TypographyResolver` of a dialog token, `SlotLambda` (the buttons row: the dismiss slot then the confirm slot, 8 dp
 * apart), `ContentScope` (BoxScope), and the headline of a selection (`SelectionState`'s two values, drawn by
 * `ContentRenderer` joined by `RenderOptions.separator` in `ContentStyle.style`).
 */
object ActionPaddings {
    @JvmField val value = PaddingValues(top = 24.dp)
}

object ContentPaddings {
    @JvmField val value = PaddingValues(start = 24.dp, end = 12.dp, bottom = 12.dp)
}

object Spacings {
    @JvmField val vertical: Float = 8f
}

object ColorResolver {
    @JvmStatic
    fun resolve(token: (ColorScheme) -> Color, composer: Composer): Long = token(composer.consume(LocalColorScheme)).value.toLong()
}

object TypographyResolver {
    @JvmStatic
    fun resolve(token: (Typography) -> TextStyle, composer: Composer): TextStyle = token(composer.consume(LocalTypography))
}

class SlotLambda(private val dismiss: Function2<*, *, *>, private val confirm: Function2<*, *, *>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                uncheckedCast<(Composer, Int) -> Unit>(dismiss)(currentComposer, 0)
                uncheckedCast<(Composer, Int) -> Unit>(confirm)(currentComposer, 0)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
    }
}

typealias ContentScope = BoxScope

interface SelectionState {
    fun primary(): Any?
    fun secondary(): Any?
}

class RenderOptions(@JvmField val separator: String)

class ContentStyle(@JvmField val style: TextStyle)

object ContentRenderer {
    @JvmStatic val INSTANCE: ContentRenderer get() = this

    fun render(primary: Any?, secondary: Any?, options: RenderOptions, modifier: Modifier, style: TextStyle, composer: Composer, changed: Int) {
        val headline: @Composable () -> Unit = { Text("${primary ?: ""}${options.separator}${secondary ?: ""}", modifier, style = style) }
        uncheckedCast<(Composer, Int) -> Unit>(headline)(composer, 0)
    }
}
