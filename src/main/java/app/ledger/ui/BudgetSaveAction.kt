/*
 * Saves a budget from the form state. It picks a name from typed text, the selected category or a
 * default, then checks the name, limit and currency code. If they pass, it launches
 * BudgetActionCoroutine in the view model's scope. If not, it posts a message to the view model.
 * Either way the saving flag is cleared.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.actions.BudgetActionCoroutine
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.language.Strings
import kotlinx.coroutines.launch
import java.util.Locale

internal class BudgetSaveAction(
    private val limit: Long,
    private val nameState: MutableState<String>,
    private val categoryState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val currency: String,
    private val budgetsByName: Map<String, CategoryEntity>
) : () -> Unit {
    override fun invoke() {
        // Falls back to the selected category's name, then to a default name.
        val textName = run {
            val n = nameState.value
            if (n.isBlank()) {
                // A category whose stored name is blank still yields a blank name here, and that
                // is rejected below.
                categoryState.value?.let { budgetsByName[it]?.name } ?: "Monthly Budget"
            } else n
        }
        val sel = categoryState.value
        val name = textName.trim()
        // A currency of " usd " becomes "USD" and passes, while "EURO" or "" fails the length
        // check.
        val code = currency.trim().uppercase(Locale.ROOT)
        // All three must hold: a zero or negative limit fails even with a good name.
        if (!name.isBlank() && limit > 0L && code.length == 3) {
            viewModel.viewModelScope.launch(block = BudgetActionCoroutine(viewModel, sel, name, limit, code))
        } else {
            viewModel.message.value = Strings.get("Enter a valid budget name and positive limit")
        }
        // launch returns without waiting, so the flag is cleared before the coroutine finishes,
        // and also after a rejected save.
        savingState.value = false
    }
}
