package app.text

import androidx.compose.ui.text.TextRange

/** R8's outline of `TextRange`'s equality (JVM `TextRange.equals-impl0`). */
object TextRanges {
    @JvmStatic
    fun areEqual(a: TextRange, b: TextRange): Boolean = a == b
}

/** Invented name for compose-ui's TextFieldValue (app/background/ValueUpdateLambda.kt). */
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
