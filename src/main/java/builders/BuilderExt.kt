package builders

/** The close of a data class's toString: the last value, then [end]. */
fun finish(builder: StringBuilder, value: Int, end: String): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

/** Appends [before], [value] and [after] in that order. */
fun appendLongBetween(builder: StringBuilder, before: String, value: Long, after: String) {
    builder.append(before)
    builder.append(value)
    builder.append(after)
}
