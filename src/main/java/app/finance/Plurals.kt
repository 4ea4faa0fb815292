package app.finance

/** Counted nouns as the section cards write them ("1 record", "3 records"): [FinanceUtils.pluralize]. */
object Plurals {
    @JvmStatic
    fun format(count: Int, noun: String): String = FinanceUtils.pluralize(count, noun)
}
