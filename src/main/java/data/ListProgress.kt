package data

/** The shopping-list card's progress (CleanItemCardLambda): the list's summary, its `total`/`checked` in app.ledger.ui. */
typealias ListProgress = app.finance.ShoppingListSummary

/** Counted nouns as the list card writes them ("1 item", "3 items"). */
object Plurals {
    @JvmStatic
    fun countOf(count: Int, noun: String): String = app.finance.Plurals.format(count, noun)
}
