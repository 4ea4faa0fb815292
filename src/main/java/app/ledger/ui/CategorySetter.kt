/*
 * Turns one incoming value into a write on a shared MutableState, with the integer variant
 * choosing the cast or filter. Most variants store the input cast to String, Boolean or q2.u_2, or
 * the value of a PickerOption. Variants 5 and 6 keep only short digit strings, and 13 and 25 store
 * sanitized amount text. Variant 28 instead reads a transform out of the state and returns its
 * result. Any unlisted variant reads the state's text and passes it to the a3.a0_2 input.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.finance.CurrencyFormatter
import app.ledger.model.PickerOption
import a3.*

/** Writes the value handed to it into [state]; the variant decides how the value is read. */
class CategorySetter(private val variant: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    // Returns Unit in every variant except 28. If the input has the wrong type for its variant,
    // the cast throws ClassCastException and the state is not written.
    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> state.value = input as String
            1 -> state.value = input as String
            2 -> state.value = input as String
            3 -> state.value = input as String
            4 -> state.value = input as Boolean
            5 -> {
                val text = input as String
                // Accepts only up to six digits
                if (text.length <= 6) {
                    // A non-digit character returns Unit and leaves the state as it was. Text
                    // longer than six characters is dropped without notice. An empty string passes
                    // both checks and is stored. Character.isDigit also accepts non-ASCII digits.
                    for (ch in text) {
                        if (!Character.isDigit(ch)) {
                            return Unit
                        }
                    }
                    state.value = text
                }
            }
            // Uses the same six-digit rule as variant 5.
            6 -> {
                val text = input as String
                // Accepts only up to six digits
                if (text.length <= 6) {
                    for (ch in text) {
                        if (!Character.isDigit(ch)) {
                            return Unit
                        }
                    }
                    state.value = text
                }
            }
            7 -> state.value = input as Boolean
            8 -> state.value = (input as PickerOption).value
            9 -> state.value = (input as PickerOption).value
            10 -> state.value = input as String
            11 -> state.value = input as String
            12 -> state.value = input as String
            // The state receives whatever sanitizeAmount returns, so the stored text can differ
            // from the typed text.
            13 -> state.value = CurrencyFormatter.sanitizeAmount(input as String, null, 3, 22)
            14 -> state.value = input as String
            15 -> state.value = input as String
            16 -> state.value = input as Boolean
            17 -> state.value = input as String
            18 -> state.value = input as String
            19 -> state.value = input as q2.u_2
            20 -> state.value = input as q2.u_2
            21 -> state.value = input as String
            22 -> state.value = (input as PickerOption).value
            23 -> state.value = input as String
            24 -> state.value = input as String
            25 -> state.value = CurrencyFormatter.sanitizeAmount(input as String, null, 3, 22)
            26 -> state.value = input as String
            27 -> state.value = input as q2.u_2
            28 -> {
                // The state holds a transform that is applied to the given value
                @Suppress("UNCHECKED_CAST")
                val transform = state.value as (Float) -> Number
                // The state is only read here, not written. The result is converted to Float and
                // returned instead of Unit.
                return transform(input as Float).toFloat()
            }
            else -> {
                // This branch handles every variant not listed above, including negative ones.
                // When the state text is blank, nothing is passed on.
                val semantics = input as a3.a0_2
                if (!(state.value as CharSequence).isBlank()) {
                    val text = state.value as String
                    semantics.c(a3.w_2.M, text)
                }
            }
        }
        return Unit
    }
}
