/*
 * Each composable draws one Box with a background and padding around a single Icon or Text.
 * Colours come in as hex strings or Color values. CategoryIcon only converts an Int size to dp and
 * delegates to CategoryCircleIcon.
 */
package app.ledger.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.categoryIcon

/*
 * The cards' small pieces: a category's icon on a circle of its colour (CategoryCircleIcon, CategoryIcon with the
 * size in dp), a badge text on a tint of its accent (StatBadge) and a status pill (StatusPill).
 */

private fun parse(hex: String): Color = runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Color.Gray)

@Composable
fun CategoryCircleIcon(icon: String, color: String, size: Dp) {
    // parse turns any string that parseColor rejects into gray. An input such as "xyz" yields a
    // gray icon instead of an exception.
    val tint = parse(color)
    // The circle uses the same colour at 15% alpha, and the icon is half the box size. A 40 dp
    // circle holds a 20 dp icon.
    Box(Modifier.size(size).background(tint.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
        Icon(categoryIcon(icon), contentDescription = null, tint = tint, modifier = Modifier.size(size / 2))
    }
}

/**
 * The number is taken as dp, so 24 becomes 24.dp.
 */
@Composable
fun CategoryIcon(icon: String, colorHex: String, size: Int) = CategoryCircleIcon(icon, colorHex, size.dp)

@Composable
fun StatBadge(text: String, textColor: Color, accentColor: Color) {
    // The background is the accent at 15% alpha with 8 dp corners. The text colour is set
    // separately from the accent.
    Box(Modifier.background(accentColor.copy(alpha = 0.15f), RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 2.dp)) {
        Text(text, color = textColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun StatusPill(text: String, containerColor: Color, contentColor: Color) {
    // A 999 dp radius is larger than half of any pill height, so the ends are fully round. The
    // container colour is used as given, with no alpha.
    Box(Modifier.background(containerColor, RoundedCornerShape(999.dp)).padding(horizontal = 10.dp, vertical = 3.dp)) {
        Text(text, color = contentColor, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}
