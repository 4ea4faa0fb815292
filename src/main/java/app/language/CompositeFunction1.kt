/*
 * Packs many unrelated one-argument functions into one callable class: the constructor fixes an
 * index, and each call to invoke runs the branch chosen by that index on the single argument. The
 * branches parse a tab-separated text line, look up navigation parents and ids, set flags on
 * builders, and restore a saved TextFieldValue. Most branches return an altered copy of a
 * VaultSessionState. The only state is the immutable index, so one instance can be called any
 * number of times with no required order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.language

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import rc.c
import app.ledger.model.CategoryEntity
import com.raltezo.app.security.VaultSessionState
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.a
import kotlinx.serialization.json.c

// Several one-argument lambdas sharing one class, selected by [index].
// The VaultSessionState copies pass the properties they keep by position via componentN().
class CompositeFunction1(
    val index: Int,
) : (Any?) -> Any? {
    /**
     * Each branch first casts p1 to the type it expects, so an argument of any other type throws
     * ClassCastException instead of returning a value. Branches whose body ends in an assignment
     * return Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (index) {
            // Splits at the first tab only, so the value may itself contain tabs. The tab must sit
            // at index 1 or later, so a line with no tab (-1) or a leading tab (0) yields null.
            // Literal backslash-n pairs in both halves become real newlines: the line greet, tab,
            // Hi\nthere gives ("greet", "Hi" + newline + "there"). Unlike
            // LanguageManager.parseTsv, lines starting with # are not skipped.
            0 -> (p1 as String).let { line -> line.indexOf('\t').takeIf { it > 0 }?.let { tab ->
                        Pair(line.substring(0, tab).replace("\\n", "\n"), line.substring(tab + 1).replace("\\n", "\n")) } }
            // Reads the first two list elements as numbers and passes them to f0.y_2 as Ints.
            // toInt truncates, so 2.9 becomes 2. A list with fewer than two elements throws
            // IndexOutOfBoundsException.
            1 -> (p1 as List<*>).let { f0.y_2((it[0] as Number).toInt(), (it[1] as Number).toInt()) }
            // The Int is cast but otherwise ignored, and a fresh empty list is returned.
            2 -> (p1 as Int).let { emptyList<Any?>() }
            // Ignores the Int and always returns -1.
            3 -> (p1 as Int).let { -1 }
            // Derives a SavedStateHandle from the creation extras first, then hands that handle,
            // not the extras, to f5.b_2 and returns its result.
            4 -> (p1 as CreationExtras).let { it.createSavedStateHandle() }.let { f5.b_2(it) }
            // Returns the parent graph only when this destination is that graph's start
            // destination. A destination with no parent, or one that is not its parent's start,
            // gives null. For example, a destination with id 7 under a graph whose start id is 7
            // returns that graph.
            5 -> (p1 as NavDestination).let { destination -> destination.parent?.takeIf { it.startDestinationId == destination.id } }
            // Applies the same rule as kind 5 under its own index.
            6 -> (p1 as NavDestination).let { destination -> destination.parent?.takeIf { it.startDestinationId == destination.id } }
            7 -> (p1 as NavDestination).id
            // Sets c on the builder to true. The lambda ends in an assignment, so the result is
            // Unit.
            8 -> (p1 as NavOptionsBuilder).let { it.c = true }
            // Sets both c and a to true and returns Unit.
            9 -> (p1 as JsonBuilder).let { it.c = true; it.a = true }
            // Rebuilds the state by position. Slots 1, 2, 4, 5, 7 and 8 become null, slot 6
            // becomes 0L and slot 9 becomes false. Slots 3 and 10 through 16 are carried over.
            // hideBalances is forced to false by name, and any slot not passed takes copy's
            // default.
            10 -> (p1 as VaultSessionState).let { it.copy(
                null, null, it.component3(), null, null,
                0L, null, null, false, it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(),
                hideBalances = false,
            ) }
            // Keeps only slot 2 and sets slots 1, 3, 4 and 5 to null. Later slots take copy's
            // defaults.
            11 -> (p1 as VaultSessionState).let { it.copy(null, it.component2(), null, null, null) }
            // Carries over slots 1 through 21 and slot 24. Slot 22 becomes the Int 0, and slots 23
            // and 25 become 0L.
            12 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(),
                0, 0L, it.component24(), 0L,
            ) }
            // Sets SemanticsProperties.e to Unit on the receiver and returns Unit.
            13 -> (p1 as SemanticsPropertyReceiver).let { it[SemanticsProperties.e] = Unit }
            // Expects a list saved as [text, selection]. Slot 0 is restored through
            // AnnotatedStringSaver and slot 1 through TextRange.Saver, and a slot holding false or
            // null restores as null. Either null then makes the !! throw NullPointerException, so
            // both slots must hold saved values. The composition range is always null.
            14 -> (p1 as List<*>).let { list ->
                val annotatedString = list[0].let { if (it == false || it == null) null else AnnotatedStringSaver.restore(it) }
                val selection = list[1].let { if (it == false || it == null) null else TextRange.Saver.restore(it) }
                TextFieldValue(annotatedString!!, selection!!, null)
            }
            // The same object is returned. Its check was a cast to the minified type i6.c_2, which
            // names no known class; nothing builds kind 15.
            15 -> p1
            // Copies slots 1 through 30 and sets slot 31 to null.
            16 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                null,
            ) }
            // Copies slots 1 through 49. Slots 50 to 54 are reset to two empty strings, then 0L,
            // then two more empty strings.
            17 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                it.component31(), it.component32(), it.component33(), it.component34(), it.component35(),
                it.component36(), it.component37(), it.component38(), it.component39(), it.component40(),
                it.component41(), it.component42(), it.component43(), it.component44(), it.component45(),
                it.component46(), it.component47(), it.component48(), it.component49(),
                "", "", 0L, "", "",
            ) }
            // Copies slots 1 through 46 and sets slot 47 to true.
            18 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                it.component31(), it.component32(), it.component33(), it.component34(), it.component35(),
                it.component36(), it.component37(), it.component38(), it.component39(), it.component40(),
                it.component41(), it.component42(), it.component43(), it.component44(), it.component45(),
                it.component46(),
                true,
            ) }
            // Sets slot 11 to false and slots 20 and 21 to null. Slots 1 to 10 and 12 to 19 are
            // copied.
            19 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                false,
                it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(),
                null, null,
            ) }
            // Flips hideBalances, so applying kind 20 twice restores the original flag.
            20 -> (p1 as VaultSessionState).let { it.copy(hideBalances = !it.hideBalances) }
            // Copies slots 1 through 31 and sets slot 32 to 0L. Kinds 22, 23 and 25 build this
            // same copy.
            21 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                it.component31(),
                0L,
            ) }
            // Builds the same copy as kind 21: slot 32 becomes 0L.
            22 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                it.component31(),
                0L,
            ) }
            23 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                it.component31(),
                0L,
            ) }
            // Copies slots 1 through 28, then sets slot 29 to false and slot 30 to null.
            24 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(),
                false, null,
            ) }
            25 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), it.component19(), it.component20(),
                it.component21(), it.component22(), it.component23(), it.component24(), it.component25(),
                it.component26(), it.component27(), it.component28(), it.component29(), it.component30(),
                it.component31(),
                0L,
            ) }
            // Copies slots 1 through 14 and sets slot 15 to true.
            26 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(),
                true,
            ) }
            // Only checks that the argument is a CategoryEntity, throwing ClassCastException
            // otherwise, and returns Unit.
            27 -> { p1 as CategoryEntity; Unit }
            // Copies slots 1 through 18 and sets slot 19 to an empty map. The else branch builds
            // the same copy, so any index outside 0 to 28, negatives included, behaves like kind
            // 28.
            28 -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(),
                emptyMap(),
            ) }
            else -> (p1 as VaultSessionState).let { it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(),
                emptyMap(),
            ) }
        }
}
