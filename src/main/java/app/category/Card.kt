package app.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import app.raltezo.ui.uncheckedCast
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.theme.AppTheme

/**
 * The shared card holder the screens call as `Card.X`; here the button labels its sheets pass to their text buttons
 * (IconButtonContent 0-6), each a RowScope content lambda drawing its translated word.
 */
object Card {
    @JvmField val cancelLabel = buttonLabel("Cancel")
    @JvmField val closeLabel = buttonLabel("Close")
    @JvmField val dismissLabel = buttonLabel("Dismiss")
    @JvmField val saveLabel = buttonLabel("Save")
    @JvmField val backLabel = buttonLabel("Back")
    @JvmField val doneLabel = buttonLabel("Done")
    @JvmField val okLabel = buttonLabel("OK")

    /** A section's title line, e.g. "Savings goals (3)" above the goals list (ScreenSectionContent branch 0). */
    @Composable
    operator fun invoke(title: String) {
        Text(title, color = AppTheme.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }

    /**
     * An amount line as the lowered cards draw it: [text] on one line in [color] (packed) at [fontSize], with [font]
     * (the number font family, or a text style); [fontSize] is packed as `cd.l_2.z` gives it. The two slots after
     * [modifier] are always left to their defaults.
     */
    @JvmStatic
    fun AmountText(
        text: String, font: Any?, fontSize: Long, color: Long, modifier: Modifier, other: Any?, otherSize: Long,
        composer: Composer, changed: Int,
    ) {
        val style = font as? TextStyle ?: TextStyle(fontFamily = font as? FontFamily)
        val size = if (fontSize and 0xFF00000000L == 0x100000000L) Float.fromBits(fontSize.toInt()).sp else TextUnit.Unspecified
        val line: @Composable () -> Unit = {
            Text(
                text, modifier, Color(color.toULong()), fontSize = size, fontWeight = FontWeight.SemiBold, maxLines = 1,
                style = style,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(line).invoke(composer, 0)
    }
}

/** A button's text content as the lowered button bridges take it (a RowScope content lambda). */
internal fun buttonLabel(text: String): @Composable RowScope.() -> Unit = { Text(Strings.translate(text)) }
