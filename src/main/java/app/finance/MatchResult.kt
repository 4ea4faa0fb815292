/*
 * Outcome of categoryRule; unmatched results carry null id and label.
 */
package app.finance

data class MatchResult(val categoryId: String?, val label: String?, val matched: Boolean)
