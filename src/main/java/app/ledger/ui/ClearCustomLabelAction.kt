/*
 * Builds a click action that writes a chosen value into a shared text state, or clears that state
 * when the value is not allowed.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState

class ClearCustomLabelAction(
    private val customOnly: Boolean,
    private val selectedValue: String,
    private val targetState: MutableState<String>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The match is exact, so with customOnly true, "custom" is written but "Custom"
                // clears the state to an empty string.
                if (!customOnly || selectedValue == "custom") {
                    targetState.value = selectedValue
                } else {
                    targetState.value = ""
                }
            }

            else -> {
                if (!customOnly || selectedValue == "custom") {
                    targetState.value = selectedValue
                } else {
                    targetState.value = ""
                }
            }
        }
    }
}
