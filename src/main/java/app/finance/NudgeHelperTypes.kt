package app.finance

import app.ledger.model.AccountEntity

// The capture path's names (app/nudge/NudgeHelper.kt) for the rule suggester, the nudge kinds and the account match.

typealias MerchantRules = CategorySuggester
typealias MessageTemplate = ReminderType

object AccountMatcher {
    /** The live account the alert's bank name or last four digits point at ("" when none does). */
    fun resolve(bankName: String?, lastFour: String?, accounts: List<AccountEntity>): String = CategoryTree.findAccountIdByName(bankName, lastFour, accounts)
}
