package state

/** What LedgerListContent2 hands its search field and filter chips: the view model (ComposeContentLambda 10, ComposeLambda 7). */
typealias ScreenState = app.ledger.actions.MainViewModel
