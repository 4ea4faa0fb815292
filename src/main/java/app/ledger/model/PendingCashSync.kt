/*
 * Runs one of three database actions chosen by mode, using the name and timestamp given at
 * construction. Mode 0 renames a lone cash account when it has zero balance, no ledger entries
 * exist and its name differs, marks it pending sync, and yields Unit. Mode 1 rewrites every
 * category found under the name as inactive and resets the matching summary's signature to an
 * empty string. Any other mode does the same only for checked categories and sets the signature to
 * null. Both category modes return how many categories were rewritten.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

class PendingCashSync internal constructor(
    private val database: LedgerDatabase,
    private val accountName: String,
    private val timestamp: Long,
    private val mode: Int
) {
    suspend fun run(): Any {
        return when (mode) {
            0 -> {
                val accounts = database.accountDao.loadAllAccounts()
                val transactions = database.ledgerDao.getAll()
                // The rename applies only to a fresh setup: exactly one account and an empty
                // ledger.
                if (accounts.size == 1 && transactions.isEmpty()) {
                    val current = accounts.first()
                    // An equal name, a non-cash type or a non-zero balance leaves the account
                    // untouched.
                    if (current.accountType == "CASH" && current.balanceMinor == 0L && current.name != accountName) {
                        // The copy keeps every other field of the account, including its id.
                        database.accountDao.insertAccount(
                            current.copy(
                                name = accountName,
                                pendingSync = true,
                                updatedAtEpochMs = timestamp
                            )
                        )
                    }
                }
                // Mode 0 yields Unit rather than a count, so callers receive Any and must check
                // its type.
                Unit
            }
            1 -> {
                val expenses = database.categoryDao.findByName(accountName)
                if (expenses.isNotEmpty()) {
                    // Each category is written back with active false and both timestamps,
                    // including createdAtEpochMs, set to the given time.
                    database.categoryDao.insertAll(
                        expenses.map {
                            it.copy(
                                active = false,
                                createdAtEpochMs = timestamp,
                                updatedAtEpochMs = timestamp
                            )
                        }
                    )
                }
                
                val current = database.summaryDao.findByName(accountName)
                // A missing or soft-deleted summary is left alone, and the category count is still
                // returned.
                if (current != null && current.deletedAtEpochMs == null) {
                    // This branch stores an empty string as the signature, whereas the default
                    // branch stores null.
                    database.summaryDao.update(
                        current.copy(
                            updatedAtEpochMs = timestamp,
                            lastConvertedSignature = ""
                        )
                    )
                }
                return expenses.size
            }
            else -> {
                val expenses = database.categoryDao.findByName(accountName).filter { it.checked }
                // With no checked categories this branch returns 0 at once and, unlike mode 1,
                // skips the summary update.
                if (expenses.isEmpty()) return 0
                database.categoryDao.insertAll(
                    expenses.map {
                        it.copy(
                            active = false,
                            createdAtEpochMs = timestamp,
                            updatedAtEpochMs = timestamp
                        )
                    }
                )
                
                val current = database.summaryDao.findByName(accountName)
                if (current != null && current.deletedAtEpochMs == null) {
                    database.summaryDao.update(
                        current.copy(
                            updatedAtEpochMs = timestamp,
                            lastConvertedSignature = null
                        )
                    )
                }
                // The result is the number of checked categories rewritten, e.g. 2 when 2 of 5
                // found are checked.
                return expenses.size
            }
        }
    }
}
