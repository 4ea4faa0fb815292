package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** material3's dialog tokens for the action labels: the colour-scheme and typography roles they name (primary, labelLarge). */
object DialogTokens {
    @JvmField val actionLabelColor: (ColorScheme) -> Color = { it.primary }
    @JvmField val actionLabelText: (Typography) -> TextStyle = { it.labelLarge }
}
