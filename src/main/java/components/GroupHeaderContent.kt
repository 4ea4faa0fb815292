package components

/**
 * A month group's header in the records list (LedgerListContent2): the first commit's TransactionScreenLambda kind 2
 * (the month, and the group's net in the base currency, masked with the balances).
 */
typealias GroupHeaderContent = app.category.TransactionScreenLambda
