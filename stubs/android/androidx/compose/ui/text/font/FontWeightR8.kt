package androidx.compose.ui.text.font

/** Bridge for R8's names of `FontWeight.Companion` members in lowered Kotlin (as h3.k_2): `t` SemiBold, `u` Bold, `s` Medium, `r` Normal. */
val FontWeight.Companion.t: FontWeight get() = SemiBold
val FontWeight.Companion.u: FontWeight get() = Bold
val FontWeight.Companion.s: FontWeight get() = Medium
val FontWeight.Companion.r: FontWeight get() = Normal
