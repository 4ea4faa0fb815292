/*
 * Returns a function that maps a DataSection to its count text by ordinal. Counts of three
 * sections arrive as plain Ints, and the others are read from State lists at the moment the
 * function is called, so the text follows the current list sizes.
 */
package app.ledger.ui

import androidx.compose.runtime.State
import app.finance.Plurals
import app.language.Strings
import app.model.DataSection

/**
 * The parameters are not in ordinal order: section11Entries comes before section8Entries.
 */
internal fun sectionCountLabel(
    section0Count: Int,
    section1Count: Int,
    customCount: Int,
    section2Entries: State<List<*>>,
    section4Entries: State<List<*>>,
    section5Entries: State<List<*>>,
    section6Entries: State<List<*>>,
    section7Entries: State<List<*>>,
    section11Entries: State<List<*>>,
    section8Entries: State<List<*>>,
    section9Entries: State<List<*>>,
    section10Groups: State<List<*>>,
    section10Items: State<List<*>>
): (DataSection) -> String = { section ->
    when (section.ordinal) {
        0 -> section0Count.toString()
        1 -> section1Count.toString()
        2 -> section2Entries.value.size.toString()
        // Ordinal 3 shows a localized "%s custom" text built from customCount, not a bare number.
        3 -> Strings.localize("%s custom", customCount)
        4 -> section4Entries.value.size.toString()
        5 -> section5Entries.value.size.toString()
        6 -> section6Entries.value.size.toString()
        7 -> section7Entries.value.size.toString()
        8 -> section8Entries.value.size.toString()
        9 -> section9Entries.value.size.toString()
        // Three groups and seven items give "3 (" followed by Plurals.format(7, "item") and ")".
        10 -> "${section10Groups.value.size} (${Plurals.format(section10Items.value.size, "item")})"
        11 -> section11Entries.value.size.toString()
        else -> throw NoWhenBranchMatchedException()
    }
}
