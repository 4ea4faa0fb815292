@file:JvmName("Components")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.secondaryTextColor
import components.CategoryIcon
import components.CountBadge

// The category picker row's pieces (ExpandableListItemContent), called from Java with the composer.

/** The category's symbol badge ([iconKey] in [colorHex]) at [size] dp, as the category sheet draws it. */
fun categoryIcon(iconKey: String, colorHex: String, size: Int, composer: Composer, changed: Int) {
    val badge: @Composable () -> Unit = { CategoryIcon(iconKey, colorHex, size.dp) }
    uncheckedCast<(Composer, Int) -> Unit>(badge).invoke(composer, 0)
}

/** A small rounded count label ([text] in [color] on [background], both packed); the modifier and shape slots are left out. */
fun badge(text: String, background: Long, color: Long, modifier: Modifier?, shape: Any?, composer: Composer, changed: Int, defaults: Int) {
    val label: @Composable () -> Unit = { CountBadge(text, Color(background.toULong()), Color(color.toULong())) }
    uncheckedCast<(Composer, Int) -> Unit>(label).invoke(composer, 0)
}

private val editIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Edit, Strings.localize("Edit"), Modifier.size(16.dp), tint = secondaryTextColor())
}

/** The row's edit button content: the Edit icon in the secondary text colour. */
val ACTION_ICON_CONTENT: Function2<Composer, Int, Unit> = uncheckedCast(editIcon)
