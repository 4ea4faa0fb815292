package app.ui

import androidx.compose.ui.text.font.FontWeight

/** The invented name of ui-text's `FontWeight` as the category form's button label reads it (CategoryActionButton). */
typealias ButtonTheme = FontWeight

/** The filled button label's weight, `ButtonTheme.filled` (FontWeight.Companion's SemiBold getter). */
val FontWeight.Companion.filled: FontWeight get() = FontWeight.SemiBold
