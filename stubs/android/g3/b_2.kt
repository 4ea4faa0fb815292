@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package g3

import android.graphics.Typeface
import androidx.compose.ui.text.android.style.TypefaceSpan

/** R8's `g3.b_2(kind, typeface)`: Compose text's TypefaceSpan over [typeface] (the kind is R8's and unused). */
fun b_2(kind: Int, typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
