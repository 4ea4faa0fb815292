package app.ledger.model

import androidx.room.RoomDatabase
import storage.HoldingDao_Impl

/** The list reads and the database PendingWorkCheck calls on these DAOs under the names it gives them. */
suspend fun SavingsGoalsDao.getAll(): List<SavingsGoalEntity> = loadAll()

suspend fun AccountDao2.getAll(): List<ShoppingListEntity> = loadAll()

val HoldingDao.database: RoomDatabase get() = (this as HoldingDao_Impl).database
