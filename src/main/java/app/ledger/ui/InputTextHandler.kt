package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.finance.CurrencyFormatter

// kind picks the field. Field 1 stores blank input as "0"; fields 9 and 10 leave the
// formatter's third argument at its default.
private class InputTextHandler(val currentValue: String, val valueState: MutableState<String>, val kind: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            1 -> {
                var clean = CurrencyFormatter.sanitizeAmount(it, currentValue, null)
                // Field 1 never stores blank: an empty sanitized result becomes "0".
                if (clean.isBlank()) {
                    clean = "0"
                }
                valueState.value = clean
            }

            // These two fields may keep a blank result.
            10, 9 -> valueState.value = CurrencyFormatter.sanitizeAmount(it, currentValue)

            else -> valueState.value = CurrencyFormatter.sanitizeAmount(it, currentValue, null)
        }
    }
}
