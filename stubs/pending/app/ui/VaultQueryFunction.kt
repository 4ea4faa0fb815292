// Build placeholder, not a stand-in for outside code: the app's own app.ui.VaultQueryFunction
// (src/main/java/app/ui/VaultQueryFunction.kt) does not compile yet; its other kinds need the
// Compose semantics receivers, vault session fields and helpers that are still missing.
// tools/live-sources.sh puts this file in the build only while that path is listed in
// tools/not-compiling.txt. It has only the kinds compiling callers use: the transaction lookups by
// reference id (13), notification key (14, a list) and fingerprint (15), with the real file's SQL,
// read through BoundQueryRunner's transaction row mapper; and 24, SecurityActions' profile rename (the real
// file's withDetailField, a vault update whose field is the session's userName).
package app.ui

import app.ledger.model.BoundQueryRunner
import app.ledger.model.TransactionEntity
import com.raltezo.app.security.VaultSessionState

class VaultQueryFunction(@JvmField val kind: Int, @JvmField val text: String) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        if (kind == 24) return (arg as VaultSessionState).copy(userName = text)
        val sql = when (kind) {
            13 -> "SELECT * FROM transactions WHERE referenceId = ? AND ? != '' AND deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC LIMIT 1"
            14 -> "SELECT * FROM transactions WHERE notificationKey = ? AND ? != '' ORDER BY occurredAtEpochMs DESC, createdAtEpochMs DESC"
            15 -> "SELECT * FROM transactions WHERE notificationFingerprint = ? AND ? != '' AND deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC LIMIT 1"
            else -> throw UnsupportedOperationException("VaultQueryFunction kind $kind is not in the build yet")
        }
        val rows = BoundQueryRunner(sql, listOf(text, text), 12).invoke(arg) as List<TransactionEntity>
        return if (kind == 14) rows else rows.firstOrNull()
    }
}
