/*
 * Supplies Room with the concrete ledger database: each DAO implementation is created lazily on
 * its first request and then reused, so opening the database costs nothing per DAO until a caller
 * asks for it. Room calls the overridden hooks while building and using the database: one lists
 * the tables whose writes notify observers, one lists the tables wiped by a full clear, and others
 * report the type converters each DAO needs and the (empty) auto-migration setup. Field and
 * accessor names do not follow the DAO types they hold, so `reminderDao()` returns a `CategoryDao`
 * and `transactionDao()` returns an `AttachmentDao`. Check the type wired in `init` before using
 * an accessor.
 */
package com.raltezo.app.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import storage.AccountDao
import app.ledger.model.AccountDao2
import storage.AccountDao2_Impl
import storage.AccountDao_Impl
import app.ledger.model.AttachmentDao
import storage.AttachmentDao_Impl
import app.ledger.model.BudgetDao
import storage.BudgetDao_Impl
import storage.CategoryDao
import storage.CategoryDao_Impl
import app.ledger.model.HoldingDao
import storage.HoldingDao_Impl
import app.ledger.model.ItemDao
import storage.ItemDao_Impl
import app.ledger.model.MagicRuleDao
import storage.MagicRuleDao_Impl
import app.ledger.model.NotesDao
import storage.NotesDao_Impl
import storage.OpenHelperDelegate
import app.ledger.model.PersonDao
import storage.PersonDao_Impl
import app.ledger.model.PlannedPaymentDao
import storage.PlannedPaymentDao_Impl
import app.ledger.model.SavingsGoalsDao
import storage.SavingsGoalsDao_Impl
import storage.TransactionDao
import storage.TransactionDao_Impl
import storage.getRequiredConverters
import com.raltezo.app.data.local.LedgerDatabaseAccessors as LedgerDatabase

public class LedgerDatabase_Impl : LedgerDatabase() {
  private val _accountDao: Lazy<AccountDao>

  private val _reminderDao: Lazy<CategoryDao>

  private val _ledgerDao: Lazy<TransactionDao>

  private val _creditDao: Lazy<BudgetDao>

  private val _budgetDao: Lazy<PlannedPaymentDao>

  private val _recurringDao: Lazy<HoldingDao>

  private val _reportDao: Lazy<MagicRuleDao>

  private val _transactionDao: Lazy<AttachmentDao>

  private val _goalDao: Lazy<SavingsGoalsDao>

  private val _summaryDao: Lazy<AccountDao2>

  private val _categoryDao: Lazy<ItemDao>

  private val _personDao: Lazy<PersonDao>

  private val _notesDao: Lazy<NotesDao>

  /**
   * Kotlin's default `lazy` is synchronized, so each DAO is built at most once even if two threads
   * ask for it at the same moment. Each DAO receives this database instance.
   */
  init {
    this._accountDao = lazy { AccountDao_Impl(this@LedgerDatabase_Impl) }
    this._reminderDao = lazy { CategoryDao_Impl(this@LedgerDatabase_Impl) }
    this._ledgerDao = lazy { TransactionDao_Impl(this@LedgerDatabase_Impl) }
    this._creditDao = lazy { BudgetDao_Impl(this@LedgerDatabase_Impl) }
    this._budgetDao = lazy { PlannedPaymentDao_Impl(this@LedgerDatabase_Impl) }
    this._recurringDao = lazy { HoldingDao_Impl(this@LedgerDatabase_Impl) }
    this._reportDao = lazy { MagicRuleDao_Impl(this@LedgerDatabase_Impl) }
    this._transactionDao = lazy { AttachmentDao_Impl(this@LedgerDatabase_Impl) }
    this._goalDao = lazy { SavingsGoalsDao_Impl(this@LedgerDatabase_Impl) }
    this._summaryDao = lazy { AccountDao2_Impl(this@LedgerDatabase_Impl) }
    this._categoryDao = lazy { ItemDao_Impl(this@LedgerDatabase_Impl) }
    this._personDao = lazy { PersonDao_Impl(this@LedgerDatabase_Impl) }
    this._notesDao = lazy { NotesDao_Impl(this@LedgerDatabase_Impl) }
  }

  /**
   * Room calls this while building the database. The delegate receives this instance to create,
   * open and validate the schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = OpenHelperDelegate(this@LedgerDatabase_Impl)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Maps the full-text table to its content table. Observers of queries on `transactions_fts`
    // are then also told when `transactions` itself changes, because writes go to `transactions`.
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    _shadowTablesMap.put("transactions_fts", "transactions")
    // Left empty because no database views are tracked.
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Only tables named here produce invalidation events. A query reading a table left out of this
    // list would not refresh its observers after writes.
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,	
        "accounts",
        "categories",
	"transactions",
        "transactions_fts",
        "budgets",
        "planned_payments",
	"holdings",
        "magic_rules",
        "debts",
        "savings_goals",
        "shopping_lists",
        "shopping_items",
        "reminders",
        "nudge_log"
    )
  }

  /**
   * The `false` flag tells Room there are no foreign keys to defer while rows are deleted. This
   * list also covers `transactions_fts` and `nudge_log`, which `BackupWorker.BACKUP_TABLES` leaves
   * out, so a clear also erases the record of dismissed nudges.
   */
  public override fun clearAllTables() {
    super.performClear(
        false,
        "accounts",
        "categories",
        "transactions",
        "transactions_fts",
        "budgets",
        "planned_payments",
        "holdings",
        "magic_rules",
        "debts",
        "savings_goals",
        "shopping_lists",
        "shopping_items",
        "reminders",
        "nudge_log"
    )
  }

  /**
   * Keyed by DAO interface, not by the implementation, each entry lists the converter classes that
   * implementation asks for. Room uses this map to match converter instances supplied to its
   * builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TransactionDao::class, TransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BudgetDao::class, BudgetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlannedPaymentDao::class, PlannedPaymentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HoldingDao::class, HoldingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MagicRuleDao::class, MagicRuleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SavingsGoalsDao::class, SavingsGoalsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountDao2::class, AccountDao2_Impl.getRequiredConverters())
    _typeConvertersMap.put(ItemDao::class, ItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PersonDao::class, PersonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotesDao::class, NotesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room creates no automatic migrations from this class. The
   * `autoMigrationSpecs` argument is ignored.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each accessor reads its field's `lazy` value, so the first call builds the DAO and every later
   * call returns that same instance.
   */
  public override fun personDao(): PersonDao = _personDao.value

  public override fun summaryDao(): AccountDao2 = _summaryDao.value

  public override fun ledgerDao(): TransactionDao = _ledgerDao.value

  public override fun reportDao(): MagicRuleDao = _reportDao.value

  public override fun goalDao(): SavingsGoalsDao = _goalDao.value

  public override fun accountDao(): AccountDao = _accountDao.value

  public override fun budgetDao(): PlannedPaymentDao = _budgetDao.value

  public override fun notesDao(): NotesDao = _notesDao.value

  public override fun categoryDao(): ItemDao = _categoryDao.value

  public override fun creditDao(): BudgetDao = _creditDao.value

  public override fun transactionDao(): AttachmentDao = _transactionDao.value

  public override fun recurringDao(): HoldingDao = _recurringDao.value

  public override fun reminderDao(): CategoryDao = _reminderDao.value
}
