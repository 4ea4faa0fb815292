package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast
import domain.SplitCalculator
import domain.SplitShare

// Written from the calls of the split-bill dialog (ExpenseDialog.kt), its participant adders
// (StateUpdateLambda, StateResetAction, ResetStateAction2) and its restart.

/** The split-bill participants' Saver restore half (kind 6): a saved names list becomes the state again. */
class ParticipantsRestoreFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = mutableStateOf(saved as List<*>)
}

/**
 * The split-bill dialog's initial field states: 7 title, 8 amount, 9 account id, 10 category id, 11 participants,
 * 12 participant input, 13 "I am one of the people sharing", 14 different amounts.
 */
class ExpenseDialogStateInit(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        7, 8, 12 -> mutableStateOf("")
        9, 10 -> mutableStateOf<String?>(null)
        11 -> mutableStateOf(emptyList<String>())
        13 -> mutableStateOf(true)
        else -> mutableStateOf(false)
    }
}

/** The split-bill sheet's body: SplitBillScreen with the dialog's computed split. */
class AddExpenseDialogContent(
    val title: Any?, val amount: Any?, val currency: String, val suggestions: List<*>, val myShare: Long, val shares: List<SplitShare>,
    val validationMessage: String?, val total: Long, val selectedAccount: AccountEntity?, val vm: MainViewModel, val categoryId: String?,
    val onDismiss: () -> Any?, val accounts: Any?, val selectedAccountId: Any?, val categories: List<*>, val selectedCategoryId: Any?,
    val friends: Any?, val friendInput: Any?, val includeMe: Any?, val customAmounts: Any?, val customAmountInputs: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            SplitBillScreen(
                uncheckedCast(title), uncheckedCast(amount), currency, uncheckedCast(suggestions), myShare,
                SplitCalculator.friendShares(shares), validationMessage, total, selectedAccount, vm, categoryId, { onDismiss() },
                uncheckedCast<State<List<AccountEntity>>>(accounts), uncheckedCast(selectedAccountId),
                ArrayList(uncheckedCast<List<CategoryEntity>>(categories)), uncheckedCast(selectedCategoryId), uncheckedCast(friends),
                uncheckedCast(friendInput), uncheckedCast(includeMe), uncheckedCast(customAmounts), uncheckedCast(customAmountInputs),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
        return Unit
    }
}

/** The participant adders' name for [addParticipant] (Java and Kotlin callers reach it as ExpenseDialogKt.addSearchTag). */
object ExpenseDialogKt {
    @JvmStatic
    fun addSearchTag(participants: MutableState<Any?>, input: MutableState<Any?>, name: String) = addParticipant(participants, input, name)
}

/** R8's leftover read of the formatter object before its sanitizer is called (StateUpdateLambda kinds 2 and 3). */
val app.finance.CurrencyFormatter.currencySymbol: app.finance.CurrencyFormatter get() = this
