package app.keyboard

import androidx.compose.ui.text.input.KeyboardType

/**
 * foundation's `KeyboardOptions(keyboardType = ...)` as R8 left the call (ScreenContentLambda's number fields): the
 * keyboard type by its value (3 Number, 8 NumberPassword, 9 Decimal), the other options at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun KeyboardOptions(keyboardType: Int, imeAction: Int, defaults: Int): androidx.compose.foundation.text.KeyboardOptions =
    androidx.compose.foundation.text.KeyboardOptions(keyboardType = when (keyboardType) {
        1 -> KeyboardType.Text; 2 -> KeyboardType.Ascii; 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; 5 -> KeyboardType.Uri
        6 -> KeyboardType.Email; 7 -> KeyboardType.Password; 8 -> KeyboardType.NumberPassword; 9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    })
