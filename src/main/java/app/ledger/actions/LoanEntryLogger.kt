/*
 * Builds one debt entry from the constructor values when run is called and stores it through the
 * database's applyDebtPayment. Only when that call returns true does it schedule a sync and emit a
 * message naming the counterparty.
 */
package app.ledger.actions

import app.language.Strings
import app.ledger.model.DebtEntity
import com.raltezo.app.work.SyncWorker
import java.util.UUID

/** Saves a new lent or borrowed entry and reports it. */
class LoanEntryLogger(private val counterparty: String, private val kind: String, private val amount: Long, private val category: String, private val memo: String, private val dueDate: Long?, private val notes: String, private val repo: MainViewModel, private val immediate: Boolean) {
  private lateinit var entry: DebtEntity

  suspend fun run() {
    val now = System.currentTimeMillis()
    // A kind ending in BORROWED, case ignored, becomes BORROWED and anything else LENT. For
    // example, amount -500 is stored as 500 in both amount fields, and the two timestamps share
    // one value.
    entry = DebtEntity(UUID.randomUUID().toString(), counterparty, if (kind.endsWith("BORROWED", true)) "BORROWED" else "LENT", kotlin.math.abs(amount), kotlin.math.abs(amount), category, memo, dueDate, notes.trim(), now, now)
    // On false nothing is scheduled or emitted; tryEmit may drop the message if the flow cannot
    // take it at once.
    if (repo.db.applyDebtPayment(entry, immediate)) {
      SyncWorker.schedule(repo.app)
      repo.messageFlow.tryEmit(if (entry.direction == "LENT") Strings.format("Logged amount lent to %s", counterparty) else Strings.format("Logged amount borrowed from %s", counterparty))
    }
  }
}
