package androidx.compose.ui.graphics

/** Bridge for R8's name of a `Color.Companion` member in lowered Kotlin: `c` is `Color.White` (the light theme's unused accents). */
val Color.Companion.c: Color get() = White
