package app.ledger.model

/** The account choice of the planned-payment dialog as the shared compose hub names it (app/ui2/ComposeBlock.kt kind 6). */
typealias DialogAction = AccountEntity
