package y1

import androidx.compose.ui.geometry.Size

/** Compose's Size under R8's name `g_2`: `a` its packed value, `g_2.c(packed)` Size.isEmpty of a packed size. */
typealias g_2 = Size

val Size.a: Long get() = packedValue

fun Size.Companion.c(packed: Long): Boolean = Size(packed).isEmpty()
