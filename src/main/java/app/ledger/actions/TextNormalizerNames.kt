package app.ledger.actions

import app.finance.TextNormalizer

private val whitespace = Regex("\\s+")

/** The whitespace pattern (runs of it) TransactionFilterCoroutine splits a query by; TextNormalizer keeps its own private. */
val TextNormalizer.whitespaceRegex: Regex get() = whitespace
