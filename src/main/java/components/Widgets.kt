package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Small widgets the settings cards call (NotificationAccessItemLambda). */
object Widgets {
    /** A card of [background] with a 1 dp [border], [corner] dp corners, holding [content] (ColumnScope). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun StatusCard(
        modifier: Modifier?, background: Long, border: Long, corner: Int, onClick: Any?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Card(
                (modifier ?: Modifier).fillMaxWidth(), shape = RoundedCornerShape(corner.dp),
                colors = CardDefaults.cardColors(containerColor = Color(background.toULong())),
                border = BorderStroke(1.dp, Color(border.toULong())),
            ) { content(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The category's symbol badge, [size] dp (the shopping-list card, CleanItemCardLambda). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CategoryIcon(iconKey: String, colorHex: String, size: Int, composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = { CategoryIcon(iconKey, colorHex, size.dp) }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(icon)(composer, 0)
    }

    /** A small text badge of [background] with [color] text (the list card's "Logged"): the shared badge. */
    @JvmStatic
    fun Badge(text: String, background: Long, color: Long, modifier: Modifier?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        app.category.badge(text, background, color, modifier, shape, composer, changed, defaults)
    /** A settings row: [icon], [title] and [subtitle]; a click runs [onClick] while [enabled]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SettingsItem(
        icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, onClick: () -> Any?, subtitle: String?, trailing: Any?,
        enabled: Boolean, destructive: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val row: @Composable () -> Unit = {
            androidx.compose.material3.ListItem(
                headlineContent = { androidx.compose.material3.Text(title) },
                supportingContent = subtitle?.let { { androidx.compose.material3.Text(it) } },
                leadingContent = { androidx.compose.material3.Icon(icon, null) },
                modifier = Modifier.clickable(enabled = enabled) { onClick() },
            )
        }
        (row as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A labelled selector: [title] over the [selected] value (or [placeholder]); a click runs [onClick] (opens the choices). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SelectorField(
        title: String, selected: String?, options: List<*>, placeholder: String, modifier: Any?, onSelect: Any?, onClick: () -> Any?,
        composer: Composer, changed: Int,
    ) {
        val field: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(title)
                androidx.compose.material3.OutlinedButton(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) {
                    androidx.compose.material3.Text(selected ?: placeholder)
                }
            }
        }
        (field as (Composer, Int) -> Unit)(composer, 0)
    }
}
