@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")


package app.font

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult

/**
 * The invented package's names of Compose UI text's font types, as app.lazy.MultiLambda kind 1 (the paragraph's
 * typeface resolver) uses them: FontFamily, FontWeight, FontStyle and FontSynthesis (whose values it passes as the
 * Ints they are on the JVM), FontFamily.Resolver (`resolve-DPcqOEQ`) and TypefaceResult.Immutable.
 */
typealias FontFamilyKey = FontFamily
typealias ButtonTheme = FontWeight
typealias WeightKey = FontStyle
typealias StyleKey = FontSynthesis
typealias FontLoaderFactory = FontFamily.Resolver
typealias LoadResult = TypefaceResult.Immutable

fun FontFamily.Resolver.resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

/** The weight the label texts name `ButtonTheme.emphasized` (FontWeight.Companion's SemiBold getter). */
val FontWeight.Companion.emphasized: FontWeight get() = FontWeight.SemiBold
