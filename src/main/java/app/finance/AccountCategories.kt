package app.finance

/** The account kinds under the name the statement import reads them by (BalanceEntriesCard). */
object AccountCategories {
    /** A card or loan: an account whose balance is owed. */
    fun isDebtAccount(accountType: String): Boolean = AccountTypes.isLiabilityType(accountType)
}
