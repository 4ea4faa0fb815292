package app.ui

import androidx.compose.ui.text.font.FontWeight

/**
 * FontWeights under the invented name the label groups read them by: `tonal` the weight of a section label,
 * `filled` that of a button's main text.
 */
object ButtonTheme {
    val tonal: FontWeight = FontWeight.Medium
    val filled: FontWeight = FontWeight.SemiBold
}
