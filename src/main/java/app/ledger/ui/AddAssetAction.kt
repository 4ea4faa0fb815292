package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.actions.message
import kotlinx.coroutines.launch

// Validates the add-asset form, saves the holding and closes the dialog
class AddAssetAction(
    private val quantityOverride: Long,
    private val quantity: Long,
    private val viewModel: MainViewModel,
    private val marketPrice: Double,
    private val defaultCurrency: String,
    private val editingSymbol: MutableState<String>,
    private val editingName: MutableState<String>,
    private val editingAssetClass: MutableState<String>,
    private val editingExchange: MutableState<String>,
    private val setLoadingIndex: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // An override replaces the quantity only when positive. Zero or a negative value falls
        // back to the quantity.
        val effectiveQuantity = if (quantityOverride > 0L) quantityOverride else quantity
        val symbol = editingSymbol.value
        val name = editingName.value
        val assetClass = editingAssetClass.value
        val exchangeInput = editingExchange.value
        // A blank exchange falls back to the asset class
        val exchange = if (exchangeInput.isBlank()) editingAssetClass.value else exchangeInput
        val price = marketPrice
        // isFinite rejects NaN and infinities before the range check. Prices must lie in (0, 1E9].
        // The positive check is on quantity, not on the override.
        if (symbol.isNotBlank() && price.isFinite() && price > 0.0 && price <= 1E9 && quantity > 0L) {
            // The save runs asynchronously, so the code below runs before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.saveHolding(
                    symbol, name, assetClass, exchange, price, effectiveQuantity, quantity, defaultCurrency
                )
            }
        } else {
            viewModel.message.value = Strings.get("Enter valid asset symbol, quantity, and price")
        }
        // Loading is cleared on both paths, before the launched save completes.
        setLoadingIndex.value = false
    }
}
