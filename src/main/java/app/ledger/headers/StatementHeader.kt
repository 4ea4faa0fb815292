package app.ledger.headers

/** The statement review list's header (TransactionListContent): the shared content hub's kind 11, the "Bank statement" header. */
typealias StatementHeader = app.ui.screens.ComposeContentLambda
