package app.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.localColors

// The palette colours and label styles under the names the account buttons (AccountButtonContent) read, each the AppColors field it is named after.
val AppTheme.scrimColor: Color @Composable get() = localColors.current.scrim
val AppTheme.containerColor: Color @Composable get() = localColors.current.container
val AppTheme.secondaryColor: Color @Composable get() = localColors.current.secondary
val AppTheme.borderColor: Color @Composable get() = localColors.current.border
val AppTheme.inverseColor: Color @Composable get() = localColors.current.inverse
val AppTheme.tertiaryColor: Color @Composable get() = localColors.current.tertiary

/** The edit icon's tint: the secondary text colour (AppColors keeps it in `inverse`). */
val AppTheme.iconColor: Color @Composable get() = localColors.current.inverse

/** The account buttons' label styles (`ButtonTheme.labelStyle`, `ButtonTheme.boldStyle`, ButtonTheme being FontWeight): medium and bold weight. */
val androidx.compose.ui.text.font.FontWeight.Companion.labelStyle: androidx.compose.ui.text.TextStyle
    get() = androidx.compose.ui.text.TextStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
val androidx.compose.ui.text.font.FontWeight.Companion.boldStyle: androidx.compose.ui.text.TextStyle
    get() = androidx.compose.ui.text.TextStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
