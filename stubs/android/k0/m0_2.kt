package k0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/**
 * Bridge for R8's shape of the `KeyboardActions(onDone, ...)` default constructor: R8 kept onDone and one more
 * action (null at the call sites) and the default mask (bit 0 onDone; every other action left at its default).
 */
fun m0_2(onDone: ((Any?) -> Any?)?, other: Any?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = if (defaults and 1 != 0 || onDone == null) null else { scope: KeyboardActionScope -> onDone(scope); Unit })
