package app.ledger.model

/** What happens to a deleted category's transactions (AccountKind's strategies), under the name the delete dialog reads. */
typealias UsagePolicy = AccountKind
