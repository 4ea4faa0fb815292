package app.ui

data class DateInputFormat(val patternWithDelimiters: String, val delimiter: Char) {
    /**
     * Every delimiter is removed, so "dd/MM/yyyy" with '/' gives "ddMMyyyy".
     */
    val pattern: String = patternWithDelimiters.replace(delimiter.toString(), "")

    /** [pattern] under material3's name, as the typed date input reads it (ValueUpdateLambda). */
    val patternWithoutDelimiters: String get() = pattern
}
