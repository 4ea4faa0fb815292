package h3

import androidx.compose.ui.text.font.FontWeight

/** Bridge for R8's name of `FontWeight.Companion`: `t` SemiBold, `u` Bold, `s` Medium, `r` Normal. */
object k_2 {
    @JvmField val t: FontWeight = FontWeight.SemiBold
    @JvmField val u: FontWeight = FontWeight.Bold
    @JvmField val s: FontWeight = FontWeight.Medium
    @JvmField val r: FontWeight = FontWeight.Normal
}
