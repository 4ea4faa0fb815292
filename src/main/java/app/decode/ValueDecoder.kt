/*
 * Each instance fixes one branch of a when expression at construction, so it can be passed
 * wherever a one-argument function is expected and will always apply that branch. Restorer
 * branches unpack a positional list, hand each slot to a saver, and rebuild a record from the
 * unwrapped values. Other branches cast the argument to the type they expect and throw if it
 * differs. Any kind above 28 expects a String and returns true only for non-blank text that does
 * not start with "# ".
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.decode

import androidx.lifecycle.r0_2
import androidx.navigation.compose.ComposeNavigator
import app.animation.Modifiers
import app.finance.Amount
import app.finance.QuantityParser
import app.finance.StatementPatterns
import app.font.SlantSetting
import app.font.SynthesisSetting
import app.font.WeightSetting
import app.graphics.ColorShadow
import app.graphics.ColorValues
import app.graphics.RectConverter
import app.language.Strings
import app.lazy.LazyRange
import app.lazy.LazyState
import app.ledger.model.CategoryEntity
import app.locale.LocaleGroup
import app.motion.NavDestinationFactory
import app.motion.TransitionScope
import app.nav.NavEntry
import app.nav.NavNode
import app.ui.brush.BrushAlign
import app.ui.brush.BrushBreak
import app.ui.brush.BrushDecoration
import app.ui.brush.BrushDirection
import app.ui.brush.BrushHyphens
import app.ui.brush.BrushIndent
import app.ui.brush.BrushLineStyle
import app.ui.brush.BrushMotion
import app.ui.brush.BrushMotionKind
import app.ui.brush.BrushShift
import app.ui.brush.BrushSize
import app.ui.brush.BrushTransform
import app.ui2.UiHolder
import app.units.UnitValue
import app.viewmodel.ViewModelArgs
import app.background.a_2
import java.util.Locale
import app.motion.*
import rc.*
import app.ui.brush.*

// Single-argument functions selected by [kind]: saved-state restorers, screen transitions,
// byte-to-hex formatting and small text helpers.
class ValueDecoder(val kind: Int) : (Any?) -> Any? {
    // Always selects the function for kind 28; the arguments are not used.
    constructor(kind: Int, state: LazyState) : this(28)

    // In the restored lists, `false` or null marks an optional value that was not saved.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        // Leaf restorers such as kinds 0, 6, 7 and 9 wrap the saved Int directly; the record kinds
        // 3, 4, 5 and 8 call savers that can come back to these.
        0 -> BrushSize(p as Int)
        1 -> TextNormalizerCompanion(p as String)
        2 -> HeaderSection(p as String)
        // Slots 0, 1, 2 and 7 are required: a null there makes `!!` throw. Slot 6 is also forced
        // after its false/null check, so false fails there as well. The other optional slots reach
        // ResultRecord as null.
        3 -> ResultRecord(((p as List<Any?>)[0]?.let { PopupLayoutHolder.alignSaver.restore(it) } as BrushAlign?)!!.value, (p[1]?.let { PopupLayoutHolder.directionSaver.restore(it) } as BrushDirection?)!!.value, (p[2]?.let { PopupLayoutHolder.unitSaver.restore(it) } as UnitValue?)!!.value, p[3].let { if (it == false || it == null) null else PopupLayoutHolder.indentSaver.restore(it) as BrushIndent? }, p[4].let { if (it == false || it == null) null else ExtraSavers.platformSaver.restore(it) as PlatformOptions? }, p[5].let { if (it == false || it == null) null else PopupLayoutHolder.lineStyleSaver.restore(it) as BrushLineStyle? }, p[6].let { if (it == false || it == null) null else ExtraSavers.breakSaver.restore(it) as BrushBreak? }!!.value, (p[7]?.let { PopupLayoutHolder.hyphensSaver.restore(it) } as BrushHyphens?)!!.value, p[8].let { if (it == false || it == null) null else ExtraSavers.motionSaver.restore(it) as BrushMotion? })
        // Both colour slots (0 and 11) treat false as ColorValues.UNSPECIFIED and pass an Int
        // through RectConverter.toPacked; null throws. Slot 5 is never read, and null is passed in
        // its place.
        4 -> StyleRecord((p as List<Any?>)[0]?.let { if (it == false) ColorValues(ColorValues.UNSPECIFIED) else ColorValues(RectConverter.toPacked(it as Int)) }!!.value, (p[1]?.let { PopupLayoutHolder.unitSaver.restore(it) } as UnitValue?)!!.value, p[2].let { if (it == false || it == null) null else PopupLayoutHolder.weightSaver.restore(it) as WeightSetting? }, p[3].let { if (it == false || it == null) null else PopupLayoutHolder.slantSaver.restore(it) as SlantSetting? }, p[4].let { if (it == false || it == null) null else PopupLayoutHolder.synthesisSaver.restore(it) as SynthesisSetting? }, null, p[6] as String?, (p[7]?.let { PopupLayoutHolder.unitSaver.restore(it) } as UnitValue?)!!.value, p[8].let { if (it == false || it == null) null else PopupLayoutHolder.shiftSaver.restore(it) as BrushShift? }, p[9].let { if (it == false || it == null) null else PopupLayoutHolder.transformSaver.restore(it) as BrushTransform? }, p[10].let { if (it == false || it == null) null else PopupLayoutHolder.localeSaver.restore(it) as LocaleGroup? }, p[11]?.let { if (it == false) ColorValues(ColorValues.UNSPECIFIED) else ColorValues(RectConverter.toPacked(it as Int)) }!!.value, p[12].let { if (it == false || it == null) null else PopupLayoutHolder.decorationSaver.restore(it) as BrushDecoration? }, p[13].let { if (it == false || it == null) null else PopupLayoutHolder.shadowSaver.restore(it) as ColorShadow? }, 49184)
        // The flag in slot 0 and the mode in slot 1 must both be present; a false or null mode
        // throws after the saver check.
        5 -> { val list = p as List<Any>; val flag = (list[0] as Boolean?)!!; PlatformOptions(list[1].let { if (it == false || it == null) null else ExtraSavers.platformModeSaver.restore(it) as PlatformMode? }!!.value, flag) }
        6 -> PlatformMode(p as Int)
        7 -> BrushBreak(p as Int)
        8 -> { val list = p as List<Any>; BrushMotion(list[0].let { if (it == false || it == null) null else ExtraSavers.motionKindSaver.restore(it) as BrushMotionKind? }!!.value, (list[1] as Boolean?)!!) }
        9 -> BrushMotionKind(p as Int)
        10 -> a_2(r0_2.b(p as ViewModelArgs))
        11 -> NavDestinationFactory.enterTransition(Modifiers.durationSpec(700, 6, null), 2)
        // Every ancestor of the destination must be a NavNode or the cast throws; otherwise the
        // walk has no effect and the branch returns null.
        12 -> { val destination = ((p as TransitionScope).target() as NavEntry).destination as ComposeNavigator.Destination; for (node in Strings.ancestors(destination)) { node as NavNode }; null }
        // Uses the same duration spec and final argument as the enter transition in kind 11.
        13 -> NavDestinationFactory.exitTransition(Modifiers.durationSpec(700, 6, null), 2)
        14 -> (p as NavEntry).id
        // and(255) turns the signed byte into 0..255 before formatting, so -1 gives "ff" and 10
        // gives "0a".
        15 -> java.lang.String.format(java.util.Locale.US, "%02x", (p as Byte).toInt().and(255))
        // Kinds 16 and 17 give the same result.
        16 -> (p as CategoryEntity).name
        17 -> (p as CategoryEntity).name
        // Sets both flags on the object; the branch itself returns Unit.
        18 -> (p as rc.f).let { it.c = true; it.d = true }
        // Mixed-case words are kept as they are. All-lower or all-upper words become lowercase
        // with a title-cased first letter, so "HELLO" gives "Hello".
        19 -> { val word = p as String; val lo = word.lowercase(java.util.Locale.US); if (word != lo && word != word.uppercase(java.util.Locale.US)) { word } else { word.lowercase(java.util.Locale.US).replaceFirstChar { if (it.isLowerCase()) Strings.titlecase(it) else it.toString() } } }
        // firstCleanup runs first, and secondCleanup then runs on its output; each match becomes a
        // single space.
        20 -> StatementPatterns.secondCleanup.replace(StatementPatterns.firstCleanup.replace(p as String, " "), " ")
        // Only digits are kept, so "(1,234.50)" becomes -123450. More than 15 digits, or none at
        // all, gives null. The currency is made of the letters in group 2, lowercased, so "USD"
        // gives "usd". With no letters, a negative amount gets "dr" and a positive one gets null.
        21 -> { val match = p as MatchResult; val raw = match.groupValues[1]; val isNeg = raw.startsWith("(") || raw.contains('-'); val digits = buildString { raw.forEach { ch -> if (ch.isDigit()) append(ch) } }; if (digits.length > 15) null else digits.toLongOrNull()?.let { cents -> val sign = if (isNeg) -cents else cents; val cur = match.groupValues[2].lowercase(Locale.ROOT).filter { it.isLetter() }.ifEmpty { null } ?: if (isNeg) "dr" else null; Amount(sign, cur) } }
        // Sums groups 1 and 3 and appends group 2 after a space; kind 23 sums groups 1 and 2 with
        // nothing appended.
        22 -> { val m = p as MatchResult; QuantityParser.addQuantities(m.groupValues[1], m.groupValues[3]) + " " + m.groupValues[2] }
        23 -> { val m = p as MatchResult; QuantityParser.addQuantities(m.groupValues[1], m.groupValues[2]) }
        // Only the first character changes; the rest and empty strings stay as they are.
        24 -> { val acc = (p as String); acc.replaceFirstChar { if (it.isLowerCase()) Strings.titlecase(it) else it.toString() } }
        // Gives null instead of throwing when the argument is not a UiHolder.
        25 -> p as? UiHolder
        26 -> null
        // The list needs at least two elements or indexing throws.
        27 -> ((p as List<Int>).let { LazyRange(it[0], it[1]) })
        28 -> p.let { _ -> }
        else -> { val value = p as String; !value.isBlank() && !value.startsWith("# ") }
    }
}
