package finance

/** The account-type rules the account form's save (app/ledger/ui/TransactionRowAction.kt) asks: [app.finance.AccountTypes]'. */
fun AccountTypes.signedAmount(amount: Long, accountType: String): Long = app.finance.AccountTypes.signedAmount(amount, accountType)

/** Whether the type keeps a card's detail (its last four digits): a card type. */
fun AccountTypes.usesCardDetail(accountType: String): Boolean = app.finance.AccountTypes.isCardType(accountType)
