package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings

/** The payment detection card's main button (it opens Smart Paste). */
@Composable
fun PaymentCardButtonLabel() {
    Text(Strings.localize("Smart Paste"))
}
