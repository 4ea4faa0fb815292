@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout.function

import androidx.compose.material3.DatePickerState

/**
 * Bridge for R8's name of material3's date picker state (`u2`) in R8's copy of its saver lambda
 * (app/voice/WidgetDialogLambda.java case 8): `a(state)` is its display mode's Int value, which Java
 * cannot read through the mangled `getDisplayMode-jFl-4v0`.
 */
object u2 {
    @JvmStatic
    fun a(state: DatePickerState): Int = state.displayMode.value
}
