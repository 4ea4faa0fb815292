@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d3

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose text's SpanStyle under R8's name `f0_2`: `c` font weight, `d` font style, `e` font synthesis, `f` font
 * family; FontStyle's and FontSynthesis' `a` is their Int value.
 */
typealias f0_2 = SpanStyle

val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val SpanStyle.f: FontFamily? get() = fontFamily
val FontStyle.a: Int get() = value
val FontSynthesis.a: Int get() = value
