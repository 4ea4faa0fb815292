package content

/** The records list's search field (LedgerListContent2's second item): the first commit's ComposeContentLambda kind 10. */
typealias SummaryItemContent = app.ui.screens.ComposeContentLambda
