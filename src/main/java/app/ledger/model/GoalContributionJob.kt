/*
 * Records a contribution to a named savings goal and returns false, before any write, when the
 * goal is missing or soft-deleted. A live account is taken from assetName, or else from the goal's
 * linked account. With customRepresentation set and such an account found, the amount is booked as
 * a negative EXPENSE transaction of kind GOAL. Otherwise it is added to the goal's unlinked
 * savings. mappingString is the timestamp for every write.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID

suspend fun goalContributionJob(amountInPaise: Long, goalName: String, mappingString: Long, database: LedgerDatabase, assetName: String?, customRepresentation: Boolean): Boolean {
  database.refreshBalances()
  val ledgerfullfile = database.goalDao().findByName(goalName) ?: return false
  if (ledgerfullfile.deletedAtEpochMs != null) return false
  val alternative = assetName ?: ledgerfullfile.linkedAccountId
  
  val ledgerentity = if (alternative != null) {
    val createparsedstatement = database.accountDao().findAccountById(alternative)
    if (createparsedstatement == null || createparsedstatement.deletedAtEpochMs != null) null
    else createparsedstatement
  } else null

  // Example: 5000 with the flag and a live account gives 1, so unlinked savings stay unchanged and
  // a -5000 transaction is saved; without an account, 5000 goes to unlinked savings.
  val varassociateurl = if (customRepresentation && ledgerentity != null) 1 else 0
  val ledgerattributes = ledgerfullfile.unlinkedSavedMinor ?: 0L
  // A contribution booked as a transaction is not added to the unlinked savings.
  val nsmutabledictionary: Long = if (varassociateurl == 0) amountInPaise else 0L
  val updatectx = ledgerfullfile.copy(
        updatedAtEpochMs = mappingString,
        unlinkedSavedMinor = ledgerattributes + nsmutabledictionary
    )
  database.goalDao().update(updatectx)

  if (customRepresentation && ledgerentity != null) {
    val nsmutabledata = UUID.randomUUID().toString()
    val integer = ledgerentity.id
    
    
    val trx = TransactionEntity(
                id = nsmutabledata,
                accountId = integer,
                direction = "EXPENSE",
                amountSourceMinor = amountInPaise.unaryMinus(),
                amountSourceCurrency = ledgerfullfile.currency,
                merchantName = "Goal: ${ledgerfullfile.name}",
                description = "Savings goal contribution",
                source = "MANUAL",
                occurredAtEpochMs = mappingString,
                createdAtEpochMs = mappingString,
                updatedAtEpochMs = mappingString,
                kind = "GOAL",
                goalId = ledgerfullfile.id,
            )
    database.saveTransaction(trx)
  }
  // Runs only after the goal update and any transaction are saved.
  database.refreshAllData()
  return true
}
