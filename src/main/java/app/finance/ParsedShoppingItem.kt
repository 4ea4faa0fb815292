/*
 * Holds a shopping item's name and quantity label, plus an empty companion.
 */
package app.finance

data class ParsedShoppingItem(
    val name: String,
    val quantityLabel: String
) {
    companion object
}
