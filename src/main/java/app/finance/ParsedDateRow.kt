/*
 * Holds a row's date text and optional note, plus a growable list of entry strings.
 */
package app.finance

class ParsedDateRow(val dateText: String, val note: String?) {
    val entries = ArrayList<String>()
}
