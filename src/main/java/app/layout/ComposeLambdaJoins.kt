package app.layout

import androidx.lifecycle.viewModelScope
import app.finance.AutoPayDecision
import app.importer.PdfPasswordState
import app.ledger.actions.MainViewModel
import app.ledger.actions.recordDebtRepayment
import app.ledger.model.BatchCategoryImpact
import app.ledger.model.DebtEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.ui.TypeCopy
import kotlinx.coroutines.launch

// The members ComposeLambda reads under other names than the app's classes give them.

internal val TypeCopy.title: String get() = nameLabel
internal val PdfPasswordState.hasError: Boolean get() = wrongPassword
internal val DebtEntity.person: String get() = personName
internal val DebtEntity.date: Long? get() = dueAtEpochMs
internal val SavingsGoalEntity.date: Long? get() = targetDateEpochMs
internal val BatchCategoryImpact.categoryIds: Set<String> get() = deletedIds
internal val AutoPayDecision.name: String get() = title
internal val AutoPayDecision.dueCount: Int get() = count

/** Kind 24, a repayment of [amountMinor] on [debtId] from [accountId] (counted as cash flow when an account is given). */
internal fun MainViewModel.updateDebt(amountMinor: Long, debtId: String, accountId: String?, countCashflow: Boolean) {
    viewModelScope.launch { recordDebtRepayment(debtId, amountMinor, accountId, countCashflow) }
}
