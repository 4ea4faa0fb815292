package app.finance

/** Where a [CategorySuggestion] came from: a magic rule, past entries, or a known merchant name. */
enum class SuggestionSource {
    RULE,
    HISTORY,
    KNOWN_NAME,
}
