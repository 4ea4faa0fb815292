/*
 * Composable lambda that draws one text label in the theme's on-primary colour. The text is "Ask
 * to pay with UPI" when askToPay is true and "Pay with UPI" otherwise.
 */
package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.language.Strings
import app.theme.AppTheme
import app.layout.function.l8_2
import c1.*

class PayButtonLabel(val askToPay: Boolean) : (c0.c2_2, Composer, Int) -> Unit {
    override fun invoke(scope: c0.c2_2, composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        // When this check fails, the else branch skips the whole group and no text is emitted.
        if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
            val text = if (askToPay) Strings.localized("Ask to pay with UPI") else Strings.localized("Pay with UPI")
            val fontSize = cd.l_2.z(13)
            val onPrimaryColor = AppTheme.getOnPrimaryColor(composer)
            l8_2.b(text, null, onPrimaryColor, fontSize, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 24576, 0, 262122)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
