@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.decode

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import app.ui.brush.BrushBreak
import app.ui.brush.BrushMotionKind
import app.units.UnitValue
import androidx.compose.ui.text.Saver as textSaver

/**
 * Bridges for R8's copies of Compose's text savers (androidx.compose.ui.text.SaversKt and
 * Savers_androidKt) in app/decode/ValueDecoder.kt: the value builders its restore kinds call
 * (`ResultRecord` ParagraphStyle, `StyleRecord` SpanStyle, `PlatformOptions` PlatformParagraphStyle,
 * `TextNormalizerCompanion` VerbatimTtsAnnotation, `HeaderSection` UrlAnnotation, with value classes
 * passed packed), R8's box `PlatformMode` of EmojiSupportMatch, and the savers it restores through
 * (`PopupLayoutHolder`, `ExtraSavers`), each handing on to the library's saver; R8's boxed value classes
 * come back boxed.
 */
typealias PlatformOptions = PlatformParagraphStyle

class PlatformMode(val value: Int)

fun PlatformOptions(emojiSupportMatch: Int, includeFontPadding: Boolean): PlatformParagraphStyle =
    PlatformParagraphStyle(EmojiSupportMatch(emojiSupportMatch), includeFontPadding)

fun TextNormalizerCompanion(verbatim: String): VerbatimTtsAnnotation = VerbatimTtsAnnotation(verbatim)

@Suppress("DEPRECATION")
fun HeaderSection(url: String): UrlAnnotation = UrlAnnotation(url)

fun ResultRecord(
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?, platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int, textMotion: TextMotion?,
): ParagraphStyle = ParagraphStyle(
    TextAlign(textAlign), TextDirection(textDirection), TextUnit(lineHeight), textIndent, platformStyle,
    lineHeightStyle, LineBreak(lineBreak), Hyphens(hyphens), textMotion,
)

/** [defaults] is R8's default mask; the arguments it covers (font family, platform and draw style) stay at their defaults. */
fun StyleRecord(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, defaults: Int,
): SpanStyle = SpanStyle(
    color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight, fontStyle = fontStyle,
    fontSynthesis = fontSynthesis, fontFamily = fontFamily, fontFeatureSettings = fontFeatureSettings,
    letterSpacing = TextUnit(letterSpacing), baselineShift = baselineShift,
    textGeometricTransform = textGeometricTransform, localeList = localeList, background = Color(background.toULong()),
    textDecoration = textDecoration, shadow = shadow,
)

/** One restore step: the library saver's restore, then R8's box where R8 boxed the value class. */
class BoxSaver(private val block: (Any) -> Any?) {
    fun restore(value: Any): Any? = block(value)
}

private fun <T : Any> Saver<T, Any>.box(): BoxSaver = BoxSaver { restore(it) }

object PopupLayoutHolder {
    @JvmField val alignSaver = TextAlign.textSaver.box()
    @JvmField val directionSaver = TextDirection.textSaver.box()
    @JvmField val unitSaver = BoxSaver { TextUnit.textSaver.restore(it)?.let { unit -> UnitValue(unit.packedValue) } }
    @JvmField val indentSaver = TextIndent.textSaver.box()
    @JvmField val lineStyleSaver = LineHeightStyle.textSaver.box()
    @JvmField val hyphensSaver = Hyphens.textSaver.box()
    @JvmField val weightSaver = FontWeight.textSaver.box()
    @JvmField val slantSaver = FontStyle.textSaver.box()
    @JvmField val synthesisSaver = FontSynthesis.textSaver.box()
    @JvmField val shiftSaver = BaselineShift.textSaver.box()
    @JvmField val transformSaver = TextGeometricTransform.textSaver.box()
    @JvmField val localeSaver = LocaleList.textSaver.box()
    @JvmField val decorationSaver = TextDecoration.textSaver.box()
    @JvmField val shadowSaver = Shadow.textSaver.box()
}

object ExtraSavers {
    @JvmField val platformSaver = PlatformParagraphStyle.textSaver.box()
    @JvmField val breakSaver = BoxSaver { LineBreak.textSaver.restore(it)?.let { lineBreak -> BrushBreak(lineBreak.mask) } }
    @JvmField val motionSaver = TextMotion.textSaver.box()
    @JvmField val platformModeSaver = BoxSaver { EmojiSupportMatch.textSaver.restore(it)?.let { match -> PlatformMode(match.value) } }
    /** The library's Linearity saver is file-private; its restore is `Linearity(it as Int)`, boxed here. */
    @JvmField val motionKindSaver = BoxSaver { BrushMotionKind(it as Int) }
}
