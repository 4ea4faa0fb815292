package app.ledger.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.localColors

// The form text colours under the names the recurring transaction form imports them by, from the palette
// ProvideTheme supplies (as app.raltezo.theme's: `error` holds the primary text, `inverse` the secondary,
// `container` the error colour that AppTheme.error() gives).

@Composable
fun primaryTextColor(): Color = localColors.current.error

@Composable
fun secondaryTextColor(): Color = localColors.current.inverse

@Composable
fun errorTextColor(): Color = localColors.current.container
