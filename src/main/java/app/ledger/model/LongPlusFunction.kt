/*
 * Exposes one shared lambda that adds two Long values; overflow wraps.
 */
package app.ledger.model

object LongPlusFunction {
    val PLUS: (Long, Long) -> Long = { left, right -> left + right }
}
