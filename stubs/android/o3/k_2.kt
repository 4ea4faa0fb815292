@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o3

import androidx.compose.ui.text.style.TextAlign

/** Bridge for R8's `o3.k_2(value)`: ui-text's `TextAlign` built from its int value (3 is `TextAlign.Center`). */
fun k_2(value: Int): TextAlign = TextAlign(value)

/** The same for Java (`new o3.k_2(value)`), which takes the TextAlign boxed. */
object TextAligns {
    @JvmStatic
    @JvmName("k_2")
    fun k_2(value: Int): TextAlign? = TextAlign(value)
}
