package i3

import androidx.compose.ui.text.input.PasswordVisualTransformation

/** R8's name of `PasswordVisualTransformation` (its no-argument call is the default mask character). */
typealias r_2 = PasswordVisualTransformation
