package app.ui

import androidx.compose.ui.text.font.FontWeight

/** `ButtonTheme.tonal`: the weight of a section label (FontWeight.Companion's Medium getter). */
val FontWeight.Companion.tonal: FontWeight get() = FontWeight.Medium

/** `ButtonTheme.filled`: the filled button label's weight (FontWeight.Companion's SemiBold getter). */
val FontWeight.Companion.filled: FontWeight get() = FontWeight.SemiBold
