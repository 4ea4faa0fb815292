package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Stand-in for Compose material (2)'s `Text`, which the build does not carry (it holds material3): the category
 * form's button label (app/category/CategoryActionButton.kt) calls it with its colour as the packed Long the theme
 * accessors return; this draws material3's Text with those values.
 */
@Composable
fun Text(text: String, color: Long, fontSize: TextUnit, fontWeight: FontWeight? = null) {
    androidx.compose.material3.Text(text = text, color = Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight)
}
