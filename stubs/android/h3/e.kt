@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package h3

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult

/**
 * Compose text's FontFamilyResolverImpl under R8's name `e` (`b(family, weight, style, synthesis)` its resolve, the
 * style and synthesis as their Int values) and TypefaceResult.Immutable under `s_2` (`p` its value), as the
 * paragraph's typeface lookup (ComposeContentLambda kind 12) reads them.
 */
typealias e = FontFamilyResolverImpl
typealias s_2 = TypefaceResult.Immutable

fun FontFamilyResolverImpl.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

val TypefaceResult.Immutable.p: Any get() = value
