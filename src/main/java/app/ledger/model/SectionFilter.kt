package app.ledger.model

/**
 * When [ReservedNames.ACCOUNTS] is requested, the sections that consume its data are requested too.
 */
object SectionFilter {
  /**
   * {ACCOUNTS} becomes {ACCOUNTS, CONFIRMED_TRANSACTIONS, PENDING_REVIEW_PAYMENTS}. Sets without
   * ACCOUNTS come back unchanged.
   */
  fun withDependentSections(sections: Set<app.ledger.model.ReservedNames>): Set<app.ledger.model.ReservedNames> =
    if (app.ledger.model.ReservedNames.ACCOUNTS in sections) sections +
      app.ledger.model.ReservedNames.CONFIRMED_TRANSACTIONS + app.ledger.model.ReservedNames.PENDING_REVIEW_PAYMENTS
    else sections
}
