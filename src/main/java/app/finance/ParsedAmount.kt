/*
 * Result of parsing an amount: a minor-unit value plus an optional currency hint.
 */
package app.finance

data class ParsedAmount(val minor: Long, val currencyHint: String?)
