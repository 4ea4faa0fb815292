package app.ui.screens

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * R8's shape of foundation's `KeyboardOptions(keyboardType = …)` (the synthetic constructor with its default mask), as
 * app/category/ContentLambda4.java builds it: [keyboardType] the KeyboardType's value (9 = Decimal); the other
 * options keep their defaults.
 */
class TextLayout(keyboardType: Int, imeAction: Int, defaults: Int) {
    val options: KeyboardOptions = KeyboardOptions(keyboardType = KEYBOARD_TYPES.getOrElse(keyboardType) { KeyboardType.Unspecified })

    private companion object {
        /** KeyboardType's values in order (Unspecified 0 … Decimal 9). */
        val KEYBOARD_TYPES = listOf(
            KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
            KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
        )
    }
}
