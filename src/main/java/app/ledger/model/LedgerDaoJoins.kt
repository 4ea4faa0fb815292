package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import storage.CategoryDao_Impl

// The categories and reminders under the DAO names the model jobs use (LedgerSyncTask, SaveCategoryJob,
// PendingWorkCheck, DefaultData, ImportItemsCoroutine): categoryDao() (the shopping items' DAO) for the
// categories, which reminderDao() holds, and reminderDao() for the reminders, which personDao() holds.

private val ItemDao.ledger get() = database as LedgerDatabase
private val CategoryDao.ledger get() = (this as CategoryDao_Impl).__db as LedgerDatabase

suspend fun ItemDao.getAll(): List<CategoryEntity> = ledger.reminderDao().getAll()
suspend fun ItemDao.getAllIds(): List<String> = getAll().map { it.id }
suspend fun ItemDao.insertAll(categories: List<CategoryEntity>) = ledger.reminderDao().insertAll(categories)
/** Writes the categories whole (SaveCategoryJob's changed rows), as CategoryDao.deleteByIds does. */
suspend fun ItemDao.deleteByIds(categories: List<CategoryEntity>) = ledger.reminderDao().insertAll(categories)
/** The Shopping category (by name), deleted or not: the caller drops a deleted one. */
suspend fun ItemDao.getShoppingCategory(): CategoryEntity? = getAll().firstOrNull { it.name == "Shopping" }

suspend fun CategoryDao.upsert(reminder: ReminderEntity) = ledger.personDao().upsert(reminder)
