@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package v0

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** Compose foundation's TextFieldSelectionManager under R8's name `s0_2`: `n()` its value, `b` its offsetMapping. */
typealias s0_2 = TextFieldSelectionManager

fun TextFieldSelectionManager.n(): TextFieldValue = value

val TextFieldSelectionManager.b: OffsetMapping get() = offsetMapping
