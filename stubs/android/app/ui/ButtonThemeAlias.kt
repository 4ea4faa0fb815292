package app.ui

import androidx.compose.ui.text.font.FontWeight

/** The invented name of ui-text's `FontWeight` as the button labels read it (CategoryActionButton, AccountButtonContent). */
typealias ButtonTheme = FontWeight
