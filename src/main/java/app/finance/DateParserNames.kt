package app.finance

/** [DateParser.detectDateOrder] for the plain lists TransactionImporter passes (the parser takes an ArrayList). */
internal fun DateParser.detectDateOrder(lines: List<String>, fallback: DateOrder): DateOrder =
    detectDateOrder(ArrayList(lines), fallback)
