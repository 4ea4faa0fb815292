@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package h3

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest

/**
 * Compose text's TypefaceRequest under R8's name `r_2` (`r_2(family, weight, style, synthesis, cacheKey)` with the
 * style and synthesis as their Int values; `b` weight, `c` style, `d` synthesis, `e` cache key), as the resolver's
 * default-typeface lambda (app/ui/CallbackSwitch.kt kind 21) copies it; the resolver's members are in `h3.merged`.
 */
typealias r_2 = TypefaceRequest

fun r_2(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int, cacheKey: Any?): TypefaceRequest =
    TypefaceRequest(family, weight, FontStyle(style), FontSynthesis(synthesis), cacheKey)

val TypefaceRequest.b: FontWeight get() = fontWeight
val TypefaceRequest.c: Int get() = fontStyle.value
val TypefaceRequest.d: Int get() = fontSynthesis.value
val TypefaceRequest.e: Any? get() = resourceLoaderCacheKey
