/*
 * Saves a holding as a new row, with the name, symbol, currency and exchange normalised first. It
 * then enqueues a sync and reports the saved name in upper case.
 */
package app.ledger.actions

import app.language.Strings
import app.ledger.model.HoldingEntity
import com.raltezo.app.work.SyncWorker
import java.util.Locale
import java.util.UUID

internal suspend fun MainViewModel.saveHoldingAction(
    name: String,
    symbol: String,
    assetClass: String,
    currency: String,
    unitPrice: Double,
    quantity: Long,
    averageCost: Long,
    exchange: String,
) {
    val now = System.currentTimeMillis()
    // Each call gets a fresh random id, so this adds a new holding and never overwrites an
    // existing one.
    database.recurringDao().upsert(
        HoldingEntity(
            UUID.randomUUID().toString(),
            name.trim().uppercase(Locale.ROOT),
            // An empty symbol falls back to the upper-cased name; a given one is only trimmed
            symbol.trim().ifBlank { name.trim().uppercase(Locale.ROOT) },
            assetClass,
            currency.trim().uppercase(Locale.ROOT),
            unitPrice,
            quantity.coerceAtLeast(1L),
            averageCost,
            exchange.uppercase(Locale.ROOT),
            0,
            now,
            now,
            null,
            true,
        ),
    )
    // Quantity was stored as at least 1, so an input of 0 or -5 is saved as 1.
    SyncWorker.enqueue(app)
    messageState.value = Strings.localize("Holding %s saved", name.trim().uppercase(Locale.ROOT))
}
