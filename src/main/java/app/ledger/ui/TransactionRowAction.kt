/*
 * Builds one AppTransaction from the form's current state values and passes it to onSubmit when
 * invoked. Every state value is read at call time and cast to String or Boolean, so a state
 * holding another type throws before onSubmit runs.
 */
package app.ledger.ui

import finance.AccountTypes
import finance.signedAmount
import finance.usesCardDetail

class TransactionRowAction(
    val amount: Long?,
    val onSubmit: sb.d_2,
    val fee: Long?,
    val accountTypeState: c1.g1_2,
    val overdraftState: c1.g1_2,
    val walletState: c1.g1_2,
    val labelState: c1.g1_2,
    val noteState: c1.g1_2,
    val detailState: c1.g1_2,
    val pendingState: c1.g1_2
) : sb.a_2 {
    override fun invoke(): Any {
        val rawAmount = amount ?: 0L
        // Only an OVERDRAFT type with overdraftState true negates: amount 5000 becomes -5000, and
        // signedAmount is still applied to that value afterwards with the same type.
        val finalAmount = if ((accountTypeState.value as String) == "OVERDRAFT" && (overdraftState.value as Boolean)) {
            -rawAmount
        } else {
            rawAmount
        }
        // Cash accounts fall back to a default wallet name when none is entered
        val selectedWallet = if ((accountTypeState.value as String) == "CASH") {
            (walletState.value as String).takeIf { !ac.p_2.t0(it) } ?: "Cash Wallet"
        } else {
            walletState.value as String
        }

        val walletName = selectedWallet
        // CASH transactions never carry a label, whatever labelState holds.
        val label = if ((accountTypeState.value as String) == "CASH") "" else labelState.value as String
        val txType = accountTypeState.value as String
        val note = noteState.value as String
        val normalizedAmount = AccountTypes.signedAmount(finalAmount, accountTypeState.value as String)
        // Card detail is kept only for types that usesCardDetail accepts; all other types send an
        // empty string.
        val cardDetail = if (AccountTypes.usesCardDetail(accountTypeState.value as String)) detailState.value as String else ""
        // A null or negative fee becomes 0: fee -100 gives 0, while fee 250 stays 250.
        val feeAmount = (this.fee ?: 0L).takeIf { it >= 0 } ?: 0L
        val isPending = pendingState.value as Boolean

        val transaction = AppTransaction(walletName, label, txType, note, normalizedAmount, cardDetail, feeAmount, isPending)
        onSubmit.invoke(transaction)
        return eb.a0_2.a
    }
}
