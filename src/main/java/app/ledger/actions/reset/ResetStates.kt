package app.ledger.actions.reset

import app.ledger.actions.MainViewModel

/**
 * The two list states as ClearDataJob names them when it resets them: its `filterState` is the search text
 * (cleared to "") and its `searchQueryState` the transaction filter (back to "ALL"). Everywhere else
 * searchQueryState is the search and filterState the filter (MainViewModelNames.kt).
 */
val MainViewModel.filterState get() = getSearchState()
val MainViewModel.searchQueryState get() = getFilterState()
