package app.ledger.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.localColors

/**
 * The palette colours under the names the smart paste sheet reads them by, from the palette ProvideTheme
 * supplies. AppColors' field names do not follow their use: `error` holds the primary text colour and
 * `inverse` the secondary one in every palette.
 */
object ColorTheme {
    @Composable
    fun onSurface(): Color = localColors.current.error

    @Composable
    fun onSurfaceVariant(): Color = localColors.current.inverse

    @Composable
    fun card(): Color = localColors.current.card

    @Composable
    fun surface(): Color = localColors.current.card
}
