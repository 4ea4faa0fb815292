package app.text

import app.finance.FinanceUtils
import app.language.Strings

/** The translated [format] filled with [args] (the delete sheet's sentences). */
fun formatText(format: String, vararg args: Any?): String = Strings.translate(format, *args)

/** "[count] word", the word translated and chosen by the count; [plural] defaults to [singular] + "s". */
fun formatCount(count: Int, singular: String, plural: String = singular + "s"): String =
    FinanceUtils.formatCount(count, singular, plural)
