/*
 * Small badge composables: CategoryIcon hands its key, hex colour and size straight to
 * app.category's CategoryIconBadge, and CountBadge draws text as a rounded pill.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.CategoryIconBadge

/** The category's symbol badge, as the category sheet draws it. */
@Composable
fun CategoryIcon(iconKey: String, colorHex: String, size: Dp) = CategoryIconBadge(iconKey, colorHex, size)

/** A small rounded label ([text] on [background]). */
@Composable
fun CountBadge(text: String, background: Color, color: Color) {
    // Clip comes before background so the fill takes the 8 dp rounded shape; padding comes last so
    // the 6 by 2 dp inset sits inside the fill.
    Text(text, Modifier.clip(RoundedCornerShape(8.dp)).background(background).padding(horizontal = 6.dp, vertical = 2.dp), color = color, fontSize = 10.sp)
}
