/*
 * Packs one of three deferred calls into a single zero-argument function object. Each constructor
 * stores its arguments in the shared generic fields and fixes switchId, and invoke casts those
 * fields back to the types that constructor took, then runs the matching branch. Branch 0 checks a
 * repayment and launches BudgetActionCoroutine on the view model's scope. Branch 1 forwards a
 * selected value to a callback, and the last branch forwards to owner.d. A field means something
 * different for each constructor, so it must only be read as the type its constructor stored.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.actions.BudgetActionCoroutine
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.messages.Toasts
import gc.*
import sb.*

class RepaymentAction : () -> Any? {
    // Set once by the constructor. The values 0 and 1 pick their branches, and any other value,
    // which here is only 2, takes the else branch.
    val switchId: Int
    val target: Any?
    val argument: Any?
    val longValue: Long
    val first: Any?
    val second: Any?

    constructor(
        amount: Long,
        debtAccount: AccountEntity,
        fromAccountId: MutableState<String>,
        resetState: MutableState<String?>,
        viewModel: MainViewModel
    ) {
        switchId = 0
        target = viewModel
        argument = debtAccount
        longValue = amount
        first = fromAccountId
        second = resetState
    }

    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                val viewModel = target as MainViewModel
                val debtAccount = argument as AccountEntity
                val fromAccountId = first as MutableState<String>
                val resetState = second as MutableState<String?>
                val fromId = fromAccountId.value
                val debtId = debtAccount.id
                val accounts = viewModel.accounts
                val amount = longValue
                // Rejects a zero or negative amount and paying an account from itself. For
                // example, an amount of 0, or a fromId equal to debtId, both lead to the toast
                // instead.
                if (amount > 0L && fromId != debtId) {
                    val fromAccount = (accounts.p.value as Iterable<*>)
                        .firstOrNull { (it as AccountEntity).id == fromId } as AccountEntity?
                    if (fromAccount != null) {
                        // The debt account is looked up again in the current list rather than
                        // taken from the captured debtAccount, so the coroutine gets the list's
                        // instance. If either lookup fails, nothing is launched and no message is
                        // shown.
                        val debtAccountEntry = (accounts.p.value as Iterable<*>)
                            .firstOrNull { (it as AccountEntity).id == debtId } as AccountEntity?
                        if (debtAccountEntry != null) {
                            dc.x_2.w(
                                viewModel.viewModelScope, null, null,
                                BudgetActionCoroutine(fromAccount, debtAccountEntry, amount, "", viewModel, null), 3
                            )
                        }
                    }
                } else {
                    Toasts.show(
                        "Select a source account and positive repayment amount", arrayOf<Any?>(),
                        viewModel.messages, null
                    )
                }
                // Runs on every path of branch 0, whether the repayment was launched, rejected or
                // silently skipped.
                resetState.value = null
            }
            1 -> {
                val selectedState = first as MutableState<String?>
                val callback = target as sb.j_2
                val secondState = second as MutableState<String?>
                val thirdState = argument as MutableState<String?>
                val selected = selectedState.value
                // A null selection makes this branch do nothing.
                if (selected != null) {
                    callback.e(selected, secondState.value, longValue, thirdState.value, true, z0.j8_2(6))
                }
                return Unit
            }
            else -> {
                val owner = target as z0.m4_2
                val action = argument as () -> Any?
                val state = first as z0.b5_2
                val node = second as p3.m_2
                owner.d(action, state, longValue, node)
            }
        }
        return Unit
    }

    constructor(
        selectedState: MutableState<String?>,
        callback: sb.j_2,
        value: Long,
        secondState: MutableState<String?>,
        thirdState: MutableState<String?>
    ) {
        switchId = 1
        first = selectedState
        target = callback
        longValue = value
        second = secondState
        // The third state goes into argument, not first, which matches the casts in branch 1.
        argument = thirdState
    }

    constructor(owner: z0.m4_2, action: () -> Any?, state: z0.b5_2, value: Long, node: p3.m_2) {
        switchId = 2
        target = owner
        argument = action
        first = state
        longValue = value
        second = node
    }
}
