package com.raltezo.app.data.local

import app.ledger.model.AttachmentDao
import app.ledger.model.BudgetDao
import app.ledger.model.LabelDao

/**
 * LedgerDatabase_Impl's base (imported there under LedgerDatabase's name): the accessors LedgerDatabase
 * declares and the generated Impl does not build are handed to the ones it builds for the same DAOs.
 */
abstract class LedgerDatabaseAccessors : LedgerDatabase() {
    override fun debtDao(): AttachmentDao = transactionDao()
    override fun magicRuleDao(): LabelDao = reportDao()
    override fun categoryLinkDao(): BudgetDao = creditDao()
}
