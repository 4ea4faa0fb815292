package app.ledger.ui

import app.ui.screens.ValueExtractor

/** joinToString with a lowered value extractor as its transform (ScreenSectionContent): each entry as the text it gives. */
fun <T> Iterable<T>.joinToString(separator: CharSequence, transform: ValueExtractor): String =
    joinToString(separator) { transform(it) as CharSequence }
