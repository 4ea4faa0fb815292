@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package l3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/**
 * R8's name of Compose text's AndroidParagraphIntrinsics (internal to the library), built by
 * `app/ui/screens/TextMeasurementTask.kt` with its constructor's argument order: handed on to the public
 * ParagraphIntrinsics factory; `c()` its minIntrinsicWidth, `d()` its maxIntrinsicWidth.
 */
@Suppress("UNCHECKED_CAST")
fun c_2(
    text: String,
    style: TextStyle,
    spanStyles: List<Any?>,
    placeholders: List<Any?>,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
): ParagraphIntrinsics = ParagraphIntrinsics(
    text,
    style,
    spanStyles as List<AnnotatedString.Range<SpanStyle>>,
    placeholders as List<AnnotatedString.Range<Placeholder>>,
    density,
    fontFamilyResolver,
)

fun ParagraphIntrinsics.c(): Float = minIntrinsicWidth

fun ParagraphIntrinsics.d(): Float = maxIntrinsicWidth

/**
 * Compose text's AndroidParagraphIntrinsics under R8's name (its typeface lookup, ComposeContentLambda kind 12): `t`
 * its font family resolver, `y` its private chain of resolved typefaces (read and written by reflection; an `h8.e`
 * written here stores the library object it wraps).
 */
typealias c_2 = androidx.compose.ui.text.AndroidParagraphIntrinsics

val androidx.compose.ui.text.AndroidParagraphIntrinsics.t: FontFamily.Resolver get() = fontFamilyResolver

private val resolvedTypefaces = androidx.compose.ui.text.AndroidParagraphIntrinsics::class.java.getDeclaredField("resolvedTypefaces")
    .apply { isAccessible = true }

var androidx.compose.ui.text.AndroidParagraphIntrinsics.y: Any?
    get() = resolvedTypefaces.get(this)
    set(value) = resolvedTypefaces.set(this, (value as? h8.e)?.tracker ?: value)
