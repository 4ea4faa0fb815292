package app.ledger.components

// The add-funds sheet's labels (AddFundsSheetContent) under the names it gives them: the tree's own label
// groups of the same shape.

/** "Fill Remaining (amount)" (RefundCardContent's goal kind). */
typealias FillRemainingLabel = app.category.RefundCardContent

/** An account chip's label: the account's name (ContentLambda3). */
typealias AccountChipLabel = app.category.ContentLambda3
