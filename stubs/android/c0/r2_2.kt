@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package c0

import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder

/** Bridge for foundation-layout's `WindowInsetsHolder` as R8 named it: `a(view)` is incrementAccessors. */
typealias r2_2 = WindowInsetsHolder

fun WindowInsetsHolder.a(view: View) = incrementAccessors(view)
