package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.finance.CurrencyFormatter
import app.ledger.model.AccountEntity
import app.ledger.model.SavingsGoalEntity

// The add-funds sheet's actions (AddFundsSheetContent), written from its calls; three are the tree's own
// actions of the same shape under the names the sheet gives them.

/** Fills the amount with what is left (AmountUpdater's goal mode). */
typealias FillRemainingAction = AmountUpdater

/** No source account: clears the selection and the deduct flag (StateResetAction kind 3). */
typealias ClearSourceAccountAction = StateResetAction

/** Confirm: the amount, the chosen account and the deduct flag to the sheet's callback (ItemSaveAction). */
typealias ConfirmAddFundsAction = ItemSaveAction

/** Picks [account] as the source; picking an account turns deduction on (as BudgetScreensKt's sheet does). */
class SelectAccountAction(
    private val account: AccountEntity, private val selected: MutableState<String?>, private val deduct: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selected.value = account.id
        deduct.value = true
    }
}

/** The amount field's edit, sanitised for the goal's currency. */
class AmountChangeHandler(private val kind: Int, private val goal: SavingsGoalEntity, private val amount: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        amount.value = CurrencyFormatter.sanitizeAmount(text, goal.currency, null)
    }
}
