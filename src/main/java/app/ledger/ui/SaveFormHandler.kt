/*
 * Handles the save of two different forms through one seven-argument callback whose untyped
 * arguments are cast according to mode. editing holds the entity being edited, or null for a new
 * one, and that choice picks a save or update call launched on the view model's scope. Only
 * creation checks the currency, as a three-letter code after trimming and upper-casing, because
 * the update calls take no currency. Each path hides the form and clears editing afterwards,
 * whether the call was launched or a message was posted.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.actions.MainViewModel
import app.ledger.model.DebtEntity
import app.ledger.model.SavingsGoalEntity
import kotlinx.coroutines.launch
import java.util.Locale

/** Saves the goal form (mode 0) or the debt form (any other mode) and closes the dialog. */
class SaveFormHandler(
    val viewModel: MainViewModel,
    val currency: String,
    val editing: MutableState<Any?>,
    val showForm: MutableState<Boolean>,
    val mode: Int
) : (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit {
    /**
     * The caller must pass arguments in the order and types cast below. A non-null cast given null
     * or another type throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?) {
        when (mode) {
            0 -> {
                val name = p1 as String
                val target = p2 as Long
                val saved = p3 as Long
                // Only the nullable casts, deadline and note, accept null.
                val deadline = p4 as Long?
                val iconKey = p5 as String
                val colorHex = p6 as String
                val note = p7 as String?
                val existingGoal = editing.value as SavingsGoalEntity?
                if (existingGoal == null) {
                    val trimmedName = name.trim()
                    // For example, " usd " becomes "USD" and passes the length check, while "US"
                    // fails it.
                    val code = currency.trim().uppercase(Locale.ROOT)
                    // A target of 0 is rejected, but the saved amount is not checked.
                    if (!trimmedName.isBlank() && target > 0L && code.length == 3) {
                        viewModel.viewModelScope.launch {
                            viewModel.saveGoal(target, saved, trimmedName, code, deadline, iconKey, colorHex, note)
                        }
                    } else {
                        viewModel.postMessage("Enter a valid goal name and positive target")
                    }
                } else {
                    val goalId = existingGoal.id
                    val trimmedName = name.trim()
                    // Unlike creation, this path does not check the currency, since updateGoal
                    // takes none.
                    if (!trimmedName.isBlank() && target > 0L) {
                        viewModel.viewModelScope.launch {
                            viewModel.updateGoal(goalId, target, saved, trimmedName, deadline, iconKey, colorHex, note)
                        }
                    } else {
                        viewModel.postMessage("Enter a valid goal name and target")
                    }
                }
                // This runs right after launch returns, so the form closes before the coroutine
                // finishes, and it also closes after a rejected input.
                showForm.value = false
                editing.value = null
            }
            else -> {
                // For debts, the same seven slots carry person name, direction, amount, account,
                // due date, note and the record-now flag.
                val personName = p1 as String
                val direction = p2 as String
                val amount = p3 as Long
                val accountId = p4 as String?
                val dueDate = p5 as Long?
                val note = p6 as String
                // recordNow is used only when creating a debt; updateDebt does not receive it.
                val recordNow = p7 as Boolean
                val existingDebt = editing.value as DebtEntity?
                if (existingDebt == null) {
                    val trimmedName = personName.trim()
                    val code = currency.trim().uppercase(Locale.ROOT)
                    // The same rules as for goals apply: a non-blank trimmed name, an amount above
                    // 0 and a three-letter code.
                    if (!trimmedName.isBlank() && amount > 0L && code.length == 3) {
                        viewModel.viewModelScope.launch {
                            viewModel.saveDebt(trimmedName, direction, amount, code, accountId, dueDate, note, recordNow)
                        }
                    } else {
                        viewModel.postMessage("Enter a valid person name and positive amount")
                    }
                } else {
                    val debtId = existingDebt.id
                    val trimmedName = personName.trim()
                    if (!trimmedName.isBlank() && amount > 0L) {
                        viewModel.viewModelScope.launch {
                            viewModel.updateDebt(debtId, trimmedName, direction, amount, accountId, dueDate, note)
                        }
                    } else {
                        viewModel.postMessage("Enter a valid name and positive amount")
                    }
                }
                // As with goals, the form closes and editing is cleared whether or not the input
                // passed.
                showForm.value = false
                editing.value = null
            }
        }
    }
}
