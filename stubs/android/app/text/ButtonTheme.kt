package app.text

import androidx.compose.ui.text.font.FontWeight

/** ui-text's FontWeight constants under the invented name app.text.ButtonTheme: `emphasized` FontWeight.SemiBold. */
object ButtonTheme {
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
}
