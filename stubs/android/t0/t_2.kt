@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package t0

import android.view.View
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest

/** R8's name of foundation's `LegacyTextInputMethodRequest` (a legacy text field's input session); `a` is its view. */
typealias t_2 = LegacyTextInputMethodRequest

val LegacyTextInputMethodRequest.a: View get() = view
