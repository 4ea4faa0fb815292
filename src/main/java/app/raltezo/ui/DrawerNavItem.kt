/*
 * Wraps Material 3's NavigationDrawerItem, filling its label and icon slots and passing selection
 * and colours straight through.
 */
package app.raltezo.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** One drawer entry: icon and label, highlighted while its route is the current one. */
@Composable
fun DrawerNavItem(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    colors: NavigationDrawerItemColors,
    onClick: () -> Any?,
) {
    // The icon has no content description, leaving the label text to describe the entry to
    // accessibility services.
    NavigationDrawerItem(
        label = { Text(label) },
        selected = selected,
        onClick = { onClick() },
        icon = { Icon(icon, contentDescription = null) },
        colors = colors,
    )
}
