package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Stands in for compose-material's (Material 2) Text, which is no dependency of the build, in the shape the label
 * groups call it (`app/category/ActionTextContent.kt`): the colour arrives as a packed Color value. It draws
 * material3's Text. The account buttons (`app/category/AccountButtonContent.kt`) also pass a style, and a Color.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle = TextStyle.Default,
) = androidx.compose.material3.Text(text, modifier, color = Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight, style = style)

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color, fontSize: TextUnit = TextUnit.Unspecified, style: TextStyle = TextStyle.Default) =
    androidx.compose.material3.Text(text, modifier, color = color, fontSize = fontSize, style = style)
