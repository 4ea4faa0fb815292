/*
 * Recalculates the transfer of each DEBT_OPEN ledger row whose amountMinor differs from the amount
 * supplied for its entityId.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

class DebtMismatchFilter(
    private val database: LedgerDatabase,
    private val amounts: Map<String, Long>,
    private val cutoffMs: Long
) {
    suspend fun run() {
        database.ledgerDao().getAllSnapshot()
            .filter { it.linkType == "DEBT_OPEN" }
            .filter { item -> amounts[item.entityId]?.let { it != item.amountMinor } == true }
            .forEach { database.recalculateTransfer(it.linkId, it, cutoffMs) }
    }
}
