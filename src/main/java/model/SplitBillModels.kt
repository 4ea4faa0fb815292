package model

import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity

// The entities under the names the split-bill dialog (app/ledger/ui/ExpenseDialog.kt) reads them by.
typealias Account = AccountEntity
typealias Category = CategoryEntity
typealias Debt = DebtEntity

/** The account's currency code. */
val AccountEntity.currencyCode: String get() = currency

/** The category's kind (EXPENSE, INCOME ...). */
val CategoryEntity.type: String get() = kind

/** The parent category's id, null for a top-level category. */
val CategoryEntity.parentId: String? get() = parentCategoryId
