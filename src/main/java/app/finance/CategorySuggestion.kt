package app.finance

/**
 * A category suggested for a new transaction, where the suggestion came from,
 * how often the category was used, and whether it is confident enough to
 * pre-select.
 */
data class CategorySuggestion(
    val categoryId: String,
    val source: SuggestionSource,
    val timesUsed: Int,
    val confident: Boolean,
)
