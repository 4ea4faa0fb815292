package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.model.CurrencyOption

/** An amount in the first of [currencies] (the base currency the recent records list is given). */
fun formatAmount(minorUnits: Long, currencies: List<CurrencyOption>): String =
    CurrencyFormatter.formatMoney(minorUnits, currencies.firstOrNull()?.code ?: "USD")

/** The eye button of a password field: flips [shown]. */
@Composable
fun PasswordVisibilityToggle(shown: MutableState<Boolean>) {
    IconButton(onClick = { shown.value = !shown.value }) {
        Icon(if (shown.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
            contentDescription = Strings.translate(if (shown.value) "Hide password" else "Show password"))
    }
}
