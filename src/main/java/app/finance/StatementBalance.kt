package app.finance

/**
 * What importing a statement does to the account's balance: keep it as it is, set it to the
 * statement's closing balance, or add the imported entries on top of it.
 */
enum class StatementBalance {
    KEEP,
    MATCH_STATEMENT,
    APPLY,
}
