package o3

import androidx.compose.ui.text.style.TextDecoration

/** Bridge for R8's `o3.l_2`: ui-text's TextDecoration constants, `b` None and `d` LineThrough. */
object l_2 {
    @JvmField val b: TextDecoration = TextDecoration.None
    @JvmField val d: TextDecoration = TextDecoration.LineThrough
}
