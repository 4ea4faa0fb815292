/*
 * Logs each nudge sent; the composite key allows one row per key and send time.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "nudge_log", primaryKeys = ["key", "sentAtEpochMs"])
data class NudgeLogEntity(
    @ColumnInfo(defaultValue = "GENERAL")
    val key: String,
    val sentAtEpochMs: Long
)
