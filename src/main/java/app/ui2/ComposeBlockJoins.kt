package app.ui2

import app.category.PendingDelete
import app.finance.AutoPayDecision
import app.finance.CardUtilizationRow
import app.finance.FinanceUtils
import app.language.Strings
import app.ledger.model.AccountEntity

// The members ComposeBlock reads under other names than its captured values hold them by.

/** Kind 1: the delete confirmation's button text, its own confirm label or "Delete". */
internal val PendingDelete.text: String get() = confirmLabel ?: Strings.tr("Delete")

/** Kind 6: an account choice's label, the account's name. */
internal val AccountEntity.label: String get() = name

/** Kind 7: what "Record %s" records, the decision's due dates ("3 due dates"). */
internal val AutoPayDecision.label: String get() = FinanceUtils.pluralize(count, "due date")

/** Kind 12: a card's limit (minor units; zero or below is no limit). */
internal val CardUtilizationRow.limit: Long get() = limitBaseMinor
