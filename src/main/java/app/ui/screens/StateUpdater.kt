/*
 * Routes a value from a UI callback into one MutableState, and kind chooses how the value is cast,
 * transformed or filtered before it is stored. Most kinds store the value as it is. Others trim
 * text, take a category id, check a short digit string, or apply a calculator keypad edit to the
 * current text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.finance.CurrencyFormatter
import app.finance.sanitizeAmount
import app.ledger.model.CategoryEntity
import s2.h0_2
import s2.b

/**
 * The state is typed Any?, so each kind depends on the caller pairing it with a state of the
 * matching type; a mismatch fails at the cast.
 */
class StateUpdater(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 does not assign anything; it calls the Offset handler currently held in the
            // state.
            0 -> (state.value as (Offset) -> Unit)(value as Offset)
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = (value as CategoryEntity).id
            5 -> state.value = (value as CategoryEntity).id
            6 -> state.value = value as String
            7 -> {
                val scope = value as h0_2
                // Kind 7 only reads the state and calls b on the scope when the state holds true.
                if (state.value as Boolean) scope.b()
            }
            8 -> state.value = value as String
            9 -> state.value = value as Long
            10 -> state.value = value as String
            11 -> state.value = value as String
            12 -> state.value = value as Boolean
            // Kind 13 ignores its argument and always stores true.
            13 -> state.value = true
            14 -> state.value = (value as String).trim()
            15 -> state.value = (value as String).sanitizeAmount("INR", null)
            16 -> state.value = (value as String).trim()
            17 -> state.value = value as Boolean
            18 -> state.value = value as Boolean
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> {
                val filtered = value as String
                // Accept at most four digits
                if (filtered.length <= 4 && filtered.all { c -> c.isDigit() }) {
                    // For example, "1234" is stored, while "12345" or "12a" leaves the previous
                    // value in place; an empty string passes.
                    state.value = filtered
                }
            }
            22 -> state.value = value as String
            23 -> {
                val str = value as String
                // Kind 23 edits a calculator expression, taking a key label as input; the
                // operators are ÷, ×, - and +.
                val operators = setOf("\u00f7", "\u00d7", "-", "+")
                val current = state.value as String
                state.value = when {
                    str == "DEL" -> {
                        // Deleting the last remaining character resets the text to "0" instead of
                        // an empty string, so "7" becomes "0" and "72" becomes "7".
                        if (current.length <= 1) "0" else current.dropLast(1)
                    }
                    str == "." -> {
                        // Only one decimal point per number after the last operator
                        val lastNumber = current.split('\u00f7', '\u00d7', '-', '+').lastOrNull() ?: ""
                        if (lastNumber.contains('.')) {
                            current
                        } else {
                            val last = current.lastOrNull()
                            // A point typed straight after an operator gets a leading zero, so
                            // "12+" becomes "12+0.".
                            if (operators.contains(last?.toString())) current + "0." else current + "."
                        }
                    }
                    operators.contains(str) -> {
                        // A new operator replaces a trailing one
                        val last = current.lastOrNull()
                        // For example, "5+" followed by × gives "5×".
                        if (operators.contains(last?.toString())) current.dropLast(1) + str else current + str
                    }
                    else -> {
                        // A digit replaces a lone "0" instead of being appended, so "0" followed
                        // by 3 gives "3".
                        if (current == "0") str else current + str
                    }
                }
            }
            24 -> state.value = value as String
            25 -> state.value = value as String
            26 -> state.value = value as String
            27 -> state.value = value as Boolean
            28 -> state.value = value as Long
            else -> state.value = value as List<*>
        }
    }
}
