/*
 * Pairs a category name with the unit labels grouped under it.
 */
package app.finance

internal data class ShoppingUnitGroup(
    val categoryName: String,
    val units: List<String>,
)
