package app.finance

/** The names app/ledger/ui/TransactionRowContent.kt gives the dates screen's due item and its source. */
typealias CategoryEntityOrDueItem = DueItem
typealias DueItemKind = ItemSource
