package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The debt card's icon and status pill (DebtCard), written from its calls.

/** The round icon badge (IconBadge) under the name the debt card calls it by. */
@Composable
fun CategoryIcon(key: String, colorHex: String, size: Int) = IconBadge(key, colorHex, size)

/** A status pill: [text] in [textColor] on a rounded [background]. */
@Composable
fun LabelPairText(text: String, background: Color, textColor: Color) {
    Text(
        text, Modifier.background(background, RoundedCornerShape(999.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = textColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
    )
}
