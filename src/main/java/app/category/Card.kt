package app.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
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
     * A clickable card with [cornerRadius] dp corners, [containerColor] fill and a 1 dp [borderColor] border, its
     * [content] a ColumnScope content lambda (the category list's rows, ItemListContent), 12 dp in. Default mask:
     * bit 0 modifier, bit 1 fill (the theme's card colour), bit 2 border (the outline).
     */
    @JvmStatic
    fun clickableCard(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: () -> Any?,
                      content: Any, composer: Composer, changed: Int, defaults: Int) =
        Card(modifier, containerColor, borderColor, cornerRadius, onClick, content, composer, changed, defaults)

    /** The same card under the goal list's name (LedgerItemCard). */
    @JvmStatic
    fun ItemCard(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: (() -> Any?)?,
                 content: Any, composer: Composer, changed: Int, defaults: Int) =
        Card(modifier, containerColor, borderColor, cornerRadius, onClick, content, composer, changed, defaults)

    /** A stored colour ("#RRGGBB"), or the palette's accent when it cannot be read (a goal's colour). */
    @JvmStatic
    fun parseColor(colors: app.theme.AppColors, hex: String?): Long =
        runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(colors.subtle).value.toLong()

    /** The same card, clickable only with an [onClick] (default mask bit 4: none; the budget list's cards). */
    @JvmStatic
    fun Card(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: (() -> Any?)?,
             content: Any, composer: Composer, changed: Int, defaults: Int) {
        val click = if (defaults and 16 != 0) null else onClick
        val card: @Composable () -> Unit = {
            val fill = CardDefaults.cardColors(containerColor = if (defaults and 2 != 0) AppTheme.surface else Color(containerColor.toULong()))
            val shape = RoundedCornerShape(cornerRadius.dp)
            val border = BorderStroke(1.dp, if (defaults and 4 != 0) AppTheme.outline else Color(borderColor.toULong()))
            val body: @Composable ColumnScope.() -> Unit = {
                Column(Modifier.padding(12.dp)) { uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0) }
            }
            val cardModifier = (if (defaults and 1 != 0) null else modifier) ?: Modifier.fillMaxWidth()
            if (click != null) androidx.compose.material3.Card({ click() }, cardModifier, shape = shape, colors = fill, border = border, content = body)
            else androidx.compose.material3.Card(cardModifier, shape = shape, colors = fill, border = border, content = body)
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
    }
}

/** A button's text content as the lowered button bridges take it (a RowScope content lambda). */
internal fun buttonLabel(text: String): @Composable RowScope.() -> Unit = { Text(Strings.translate(text)) }
