@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Bridge for R8's shape of the `KeyboardOptions(...)` default constructor: R8 kept keyboardType and imeAction
 * (as their Int values) and the default mask with the real positions (bit 2 keyboardType, bit 3 imeAction).
 */
fun n0_2(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else KeyboardType(keyboardType),
    imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else ImeAction(imeAction),
)
