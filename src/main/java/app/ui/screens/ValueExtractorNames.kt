package app.ui.screens

import app.finance.CategoryTreeNode
import app.finance.DueItem
import app.ledger.model.DebtEntity
import app.ledger.ui.VisibleCategoryRow

// Row and entity fields under the names the key and label extractor (ValueExtractor) reads them by.

internal val CategoryTreeNode.entity get() = category
internal val VisibleCategoryRow.row get() = node

/** A due item's source (its kind of record) and that record's id. */
internal val DueItem.type get() = source
internal val DueItem.key get() = sourceId

internal val DebtEntity.name get() = personName

/** A due item's kind, amount and direction under the names the home's due list (ContentLambda) reads them by. */
internal val DueItem.category get() = kind
internal val DueItem.amount get() = amountMinor
internal fun DueItem.isIncome(): Boolean = isIncoming()
