package gestures

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/**
 * Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `background(modifier, color, shape)` is Modifier.background (the colour packed), `clickable(modifier, enabled,
 * onClickLabel, role, onClick, mask)` is Modifier.clickable's `$default` (mask bits 0..2 leave enabled, label and role at
 * their defaults).
 */
object ClickModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role as Role?,
            onClick = onClick,
        )
}
