package app.ledger.ui

import androidx.lifecycle.viewModelScope
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.launch
import app.ledger.actions.database
import app.ledger.actions.app

/**
 * Members the budgets and goals screens' lowered pieces call and nothing held: the goal card's Archive (its
 * status becomes ARCHIVED) and the amount fields' sanitizer with the decimal places as third argument (null:
 * the currency's own).
 */
fun MainViewModel.archiveGoal(goalId: String) {
    viewModelScope.launch {
        val dao = database.goalDao()
        val goal = dao.findByName(goalId) ?: return@launch
        dao.update(goal.copy(status = "ARCHIVED", updatedAtEpochMs = System.currentTimeMillis()))
        messageState.value = Strings.format("Goal archived")
    }
}

fun CurrencyFormatter.sanitizeAmount(raw: String, currency: String, decimalPlaces: Int?): String =
    sanitizeAmount(raw, currency, decimalPlaces = decimalPlaces)

/**
 * The sanitizer's lowered default call (`sanitizeAmount(raw, currency, decimalPlaces, mask)`, StateSetterCallback):
 * the mask's bits follow the real parameter positions, bit 1 leaving the currency and bit 3 the decimal places
 * at their defaults; the separator choice always keeps its default.
 */
fun CurrencyFormatter.sanitizeAmount(raw: String, currency: String?, decimalPlaces: Int?, mask: Int): String {
    val places = if (mask and 8 != 0) null else decimalPlaces
    return if (mask and 2 != 0) sanitizeAmount(raw, decimalPlaces = places) else sanitizeAmount(raw, currency!!, decimalPlaces = places)
}
