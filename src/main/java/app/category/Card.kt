package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

    /** The app's plain card with [padding] dp inside (the portfolio value card). */
    @Composable
    fun CleanCard(padding: Int, content: @Composable () -> Unit) = app.category.CleanCard(padding.dp) { content() }

    /** A caption on a soft fill: [text] in [color] on [container] (the portfolio's gain against its cost). */
    @Composable
    fun Caption(text: String, color: Color, container: Color) {
        Box(Modifier.clip(RoundedCornerShape(8.dp)).background(container).padding(horizontal = 8.dp, vertical = 4.dp)) {
            Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/** A button's text content as the lowered button bridges take it (a RowScope content lambda). */
internal fun buttonLabel(text: String): @Composable RowScope.() -> Unit = { Text(Strings.translate(text)) }
