package app.ui.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * R8's synthetic KeyboardOptions constructor `(keyboardType, imeAction, mask)` under an invented name (app/category/ContentLambda5.kt):
 * type 9 is KeyboardType.Decimal; the masked arguments keep their defaults.
 */
fun KeyboardSettings(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = if (keyboardType == 9) KeyboardType.Decimal else KeyboardType.Unspecified)
