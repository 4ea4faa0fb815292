/*
 * One shopping checklist row, with its quantity and price as text.
 */
package app.voice

internal data class WidgetShoppingRow(
    val id: String,
    val name: String,
    val qtyLabel: String,
    val priceDisplay: String,
    val checked: Boolean,
)
