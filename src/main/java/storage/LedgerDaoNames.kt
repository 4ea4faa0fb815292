package storage

import androidx.room.RoomDatabase
import app.ledger.model.AccountDao2
import app.ledger.model.ItemDao
import app.ledger.model.SavingsGoalsDao

// LedgerDatabase_Impl's names for its DAOs. The interfaces are app.ledger.model's; the four DAOs the
// project writes as plain classes (no Room-generated _Impl) stand under their _Impl names: each
// constructor and its required type converters (none).
typealias AccountDao = app.ledger.model.AccountDao
typealias CategoryDao = app.ledger.model.CategoryDao
typealias TransactionDao = app.ledger.model.TransactionDao
typealias BudgetDao_Impl = app.ledger.model.BudgetDao

fun AccountDao2_Impl(database: RoomDatabase) = AccountDao2(database)
object AccountDao2_Impl { fun getRequiredConverters() = AccountDao2.Companion.getRequiredConverters() }

fun ItemDao_Impl(database: RoomDatabase) = ItemDao(database)
object ItemDao_Impl { fun getRequiredConverters() = ItemDao.Companion.getRequiredConverters() }

fun SavingsGoalsDao_Impl(database: RoomDatabase) = SavingsGoalsDao(database)
object SavingsGoalsDao_Impl { fun getRequiredConverters() = SavingsGoalsDao.Companion.getRequiredConverters() }
