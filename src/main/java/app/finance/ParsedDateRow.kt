package app.finance

/**
 * A statement line that starts with a date: the date text, the rest of the line as note, and up to
 * four following lines in entries, which starts empty and is filled after construction, never
 * through the constructor.
 */
class ParsedDateRow(val dateText: String, val note: String?) {
    val entries = ArrayList<String>()
}
