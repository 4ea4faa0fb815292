/*
 * Builds and checks the ledger database's schema for Room. createAllTables runs the table, index
 * and FTS statements and stamps room_master_table with the identity hash. onValidateSchema
 * compares each live table with the shape in expectedTables, and the FTS table with FTS_CREATE.
 * Around migrations the FTS sync triggers are dropped first and recreated afterwards, and every
 * open turns foreign keys on and starts Room's change tracking. CREATE_STATEMENTS, expectedTables
 * and TABLES describe the same tables in three places, so a table or column change must be made in
 * each, or validation fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storage

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Room's open delegate for LedgerDatabase, schema version 9: creates the tables of a new database,
 * and checks after LedgerMigration has run (1 to 9) that every table has the columns, keys and
 * indices the DAOs read. Tables that a migration creates have exactly the shape that migration
 * gives them.
 */
public class OpenHelperDelegate(private val database: RoomDatabase) :
    RoomOpenDelegate(9, "5be60ab261e9a0ba31b1589c154b8b6b", "5be60ab261e9a0ba31b1589c154b8b6b") {

  /**
   * Every statement uses IF NOT EXISTS, so running it over tables that already exist leaves them
   * as they are.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // Statements run in list order, and each table's indices follow the table they index.
    CREATE_STATEMENTS.forEach { connection.execSQL(it) }
    // The sync triggers name both transactions and transactions_fts, so they are created only
    // after both tables exist.
    FTS_TRIGGERS.forEach { connection.execSQL(it) }
    // Room reads the identity hash from this table on open to tell whether the file matches this
    // schema.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on one fixed id keeps a single row, so writing the hash again overwrites
    // it instead of adding another.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5be60ab261e9a0ba31b1589c154b8b6b')")
  }

  /**
   * SQLite drops a table's indices and triggers along with the table, so only the tables
   * themselves need statements here.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    // IF EXISTS lets this run on a database that lacks some of the listed tables.
    TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
  }

  /**
   * Nothing is seeded when the database is first created; a new install starts with empty tables.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // SQLite keeps foreign-key enforcement off per connection unless asked, so this runs on every
    // open. Without it, the ON DELETE SET NULL actions on planned_payments would not take effect.
    connection.execSQL("PRAGMA foreign_keys = ON")
    // Sets up Room's change tracking on this connection, so the Flows from createFlow re-run after
    // writes to the tables they watch.
    database.invalidationTracker.internalInit(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    // The transactions triggers are removed before any migration runs, so a migration's statements
    // on transactions do not fire them; onPostMigrate creates them again.
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
    // Recreates the same four triggers that createAllTables adds, so a migrated database ends with
    // the same triggers as a new one.
    FTS_TRIGGERS.forEach { connection.execSQL(it) }
  }

  /**
   * Returns on the first mismatch, so only one table is reported even when several differ. The FTS
   * table is a virtual table and is checked last, through FtsTableInfo.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Tables are checked in the order expectedTables lists them, starting with accounts.
    for (expected in expectedTables()) {
      // Reads the live columns, foreign keys and indices of the table with this name.
      val existing = TableInfo.read(connection, expected.name)
      // TableInfo equality covers column names, types, nullability, primary-key position and
      // defaults, plus foreign keys and indices. One extra or missing column makes the two
      // unequal.
      if (expected != existing) {
        // The message names the table and prints both shapes, so the difference can be read off
        // directly.
        return RoomOpenDelegate.ValidationResult(false, "${expected.name}(LedgerDatabase).\n Expected:\n$expected\n Found:\n$existing")
      }
    }
    // The expected options are parsed from FTS_CREATE, the same text createAllTables runs. The
    // content=`transactions` setting is therefore compared along with the three columns.
    val expectedFts = FtsTableInfo("transactions_fts", setOf("merchant", "note", "labelsCsv"), FTS_CREATE)
    // Reads the live columns and options of transactions_fts from the database.
    val existingFts = FtsTableInfo.read(connection, "transactions_fts")
    // A missing transactions_fts, or one with other columns or options, fails validation.
    if (expectedFts != existingFts) {
      return RoomOpenDelegate.ValidationResult(false, "transactions_fts(LedgerDatabase).\n Expected:\n$expectedFts\n Found:\n$existingFts")
    }
    // Every table and the FTS table matched, and success carries no message.
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Must match CREATE_STATEMENTS column by column. notNull = false stands for a column without NOT
   * NULL, and default holds the SQL default as written, such as '' for an empty string or 1 for
   * categories.pendingSync. pk = 1 marks the single-column primary key: id in every table, key in
   * nudge_log.
   */
  private fun expectedTables(): List<TableInfo> = listOf(
      table("accounts", listOf(
          text("id", pk = 1), text("name"), text("institution"), text("accountType"), text("currency"),
          integer("balanceMinor"), text("lastFour"), integer("creditLimitMinor"), text("sourceType"), text("syncStatus"),
          integer("lastSyncedAtEpochMs", notNull = false), integer("createdAtEpochMs"), integer("updatedAtEpochMs"),
          integer("deletedAtEpochMs", notNull = false), integer("pendingSync"), integer("openingBalanceMinor", notNull = false),
          integer("excludeFromStats"))),
      table("categories", listOf(
          text("id", pk = 1), text("name"), text("kind"), text("iconKey"), text("colorHex"),
          text("parentCategoryId", notNull = false), integer("createdAtEpochMs"), integer("updatedAtEpochMs"),
          integer("deletedAtEpochMs", notNull = false), integer("pendingSync", default = "1"),
          text("description", default = "''"), text("spendingPriority", default = "''")),
          indices = listOf(index("categories", "parentCategoryId"))),
      table("transactions", listOf(
          text("id", pk = 1), text("accountId"), text("transferAccountId", notNull = false), text("categoryId", notNull = false),
          text("categoryIdsCsv"), text("txType"), integer("amountMinor"), text("currency"),
          integer("convertedMinor", notNull = false), text("convertedCurrency", notNull = false), text("merchant"), text("note"),
          text("labelsCsv"), text("sourceTag"), integer("autoRuleApplied"), integer("occurredAtEpochMs"),
          integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false),
          integer("pendingSync"), text("reviewStatus"), text("spendingPurpose"), text("paymentAppName"),
          text("paymentAppPackage"), text("referenceId"), text("accountHint"), text("notificationKey"),
          text("notificationFingerprint"), integer("originalParsedAmountMinor", notNull = false), integer("isRefundOrReversal"),
          integer("appliedMinor", notNull = false), integer("appliedTransferMinor", notNull = false), text("linkType"), text("linkId")),
          indices = listOf("occurredAtEpochMs", "txType", "categoryId", "currency", "accountId", "deletedAtEpochMs",
              "reviewStatus", "referenceId", "notificationKey", "notificationFingerprint").map { index("transactions", it) }),
      table("budgets", listOf(
          text("id", pk = 1), text("categoryId", notNull = false), text("name"), integer("limitMinor"), text("currency"),
          text("period"), integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false),
          integer("pendingSync"))),
      table("planned_payments", listOf(
          text("id", pk = 1), text("accountId", notNull = false), text("categoryId", notNull = false), text("title"),
          integer("amountMinor"), text("currency"), text("txType"), text("cadence"), integer("nextDueAtEpochMs"),
          integer("autoPay"), integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false),
          integer("pendingSync"), integer("anchorDay")),
          foreignKeys = listOf(
              TableInfo.ForeignKey("accounts", "SET NULL", "NO ACTION", listOf("accountId"), listOf("id")),
              TableInfo.ForeignKey("categories", "SET NULL", "NO ACTION", listOf("categoryId"), listOf("id"))),
          indices = listOf("nextDueAtEpochMs", "accountId", "categoryId").map { index("planned_payments", it) }),
      table("holdings", listOf(
          text("id", pk = 1), text("symbol"), text("name"), text("assetClass"), text("exchange"), column("quantity", "REAL"),
          integer("avgCostMinor"), integer("currentPriceMinor"), text("currency"), integer("dayChangeBps"),
          integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false), integer("pendingSync")),
          indices = listOf(index("holdings", "symbol", "assetClass"), index("holdings", "assetClass"))),
      table("magic_rules", listOf(
          text("id", pk = 1), text("matchPattern"), text("targetCategoryId", notNull = false), text("targetLabel"),
          integer("enabled"), integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false),
          integer("pendingSync")),
          indices = listOf(index("magic_rules", "matchPattern"), index("magic_rules", "targetCategoryId"))),
      table("debts", listOf(
          text("id", pk = 1), text("personName"), text("direction"), integer("totalAmountMinor"), integer("remainingAmountMinor"),
          text("currency"), text("accountId", notNull = false), integer("dueAtEpochMs", notNull = false), text("note"),
          text("status"), integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false),
          integer("pendingSync"), integer("unlinkedPaidMinor", notNull = false), text("upiId", default = "''")),
          indices = listOf(index("debts", "updatedAtEpochMs"))),
      table("savings_goals", listOf(
          text("id", pk = 1), text("name"), integer("targetAmountMinor"), integer("savedAmountMinor"), text("currency"),
          integer("targetDateEpochMs", notNull = false), text("iconKey"), text("colorHex"), text("linkedAccountId", notNull = false),
          text("status"), integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false),
          integer("pendingSync"), integer("unlinkedSavedMinor", notNull = false)),
          indices = listOf(index("savings_goals", "updatedAtEpochMs"))),
      table("shopping_lists", listOf(
          text("id", pk = 1), text("title"), text("defaultCategoryId", notNull = false), integer("createdAtEpochMs"),
          integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false), integer("pendingSync"),
          text("lastConvertedTxId", notNull = false), text("lastConvertedSignature", default = "''")),
          indices = listOf(index("shopping_lists", "updatedAtEpochMs"))),
      table("shopping_items", listOf(
          text("id", pk = 1), text("listId"), text("name"), integer("estimatedPriceMinor"), integer("checked"),
          integer("createdAtEpochMs"), integer("updatedAtEpochMs"), integer("deletedAtEpochMs", notNull = false),
          integer("pendingSync"), text("quantityLabel", default = "''"), column("quantityValue", "REAL", notNull = false),
          text("quantityUnit", default = "''")),
          indices = listOf(index("shopping_items", "listId"), index("shopping_items", "updatedAtEpochMs"))),
      table("reminders", listOf(
          text("id", pk = 1), text("title"), text("kind"), integer("dueAtEpochMs"), text("repeat"), integer("anchorDay"),
          integer("amountMinor"), text("currency"), text("accountId", notNull = false), text("note"), integer("remindDaysBefore"),
          integer("completedAtEpochMs", notNull = false), integer("createdAtEpochMs"), integer("updatedAtEpochMs"),
          integer("deletedAtEpochMs", notNull = false)),
          indices = listOf(index("reminders", "dueAtEpochMs"))),
      table("nudge_log", listOf(text("key", pk = 1), integer("sentAtEpochMs")),
          indices = listOf(index("nudge_log", "sentAtEpochMs"))),
  )

  /**
   * Columns are keyed by name, so their listed order does not matter. Foreign keys and indices
   * become sets, so only their contents count.
   */
  private fun table(
      name: String,
      columns: List<TableInfo.Column>,
      foreignKeys: List<TableInfo.ForeignKey> = emptyList(),
      indices: List<TableInfo.Index> = emptyList(),
  ): TableInfo = TableInfo(name, columns.associateBy { it.name }, foreignKeys.toSet(), indices.toSet())

  /**
   * Defaults to NOT NULL and outside the primary key. CREATED_FROM_ENTITY marks the column as the
   * expected side of the comparison.
   */
  private fun column(name: String, type: String, notNull: Boolean = true, pk: Int = 0, default: String? = null) =
      TableInfo.Column(name, type, notNull, pk, default, TableInfo.CREATED_FROM_ENTITY)

  /**
   * Shorthand for TEXT columns. Only this helper and column take pk, and every primary key in this
   * schema is a TEXT column.
   */
  private fun text(name: String, notNull: Boolean = true, pk: Int = 0, default: String? = null) =
      column(name, "TEXT", notNull, pk, default)

  /**
   * INTEGER columns hold whole amounts, epoch milliseconds and flags stored as 0 or 1. The helper
   * takes no pk, so no INTEGER column here is part of a primary key.
   */
  private fun integer(name: String, notNull: Boolean = true, default: String? = null) =
      column(name, "INTEGER", notNull, 0, default)

  /**
   * Builds the index name from the table and columns. index("holdings", "symbol", "assetClass")
   * gives index_holdings_symbol_assetClass, the name its CREATE INDEX uses. Each index is
   * non-unique, and every column is ascending.
   */
  private fun index(table: String, vararg columns: String) =
      TableInfo.Index("index_${table}_${columns.joinToString("_")}", false, columns.toList(), columns.map { "ASC" })

  /**
   * Schema text shared by table creation, the migration hooks and validation.
   */
  private companion object {
    // Every table dropAllTables removes, transactions_fts included. A table added to
    // CREATE_STATEMENTS must be added here too, or a drop leaves it behind.
    val TABLES = listOf(
        "accounts", "categories", "transactions", "transactions_fts", "budgets", "planned_payments", "holdings",
        "magic_rules", "debts", "savings_goals", "shopping_lists", "shopping_items", "reminders", "nudge_log",
    )

    // One string serves both createAllTables and the FTS check, so the two cannot drift apart.
    // With content=`transactions`, the FTS table keeps only its index and reads the text from
    // transactions by rowid, so the sync triggers are needed to keep it current.
    const val FTS_CREATE =
        "CREATE VIRTUAL TABLE IF NOT EXISTS `transactions_fts` USING FTS4(`merchant` TEXT NOT NULL, `note` TEXT NOT NULL, `labelsCsv` TEXT NOT NULL, content=`transactions`)"

    // Indices follow the table they index. accounts and categories are created before
    // planned_payments, whose foreign keys point at them.
    val CREATE_STATEMENTS = listOf(
        "CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `institution` TEXT NOT NULL, `accountType` TEXT NOT NULL, `currency` TEXT NOT NULL, `balanceMinor` INTEGER NOT NULL, `lastFour` TEXT NOT NULL, `creditLimitMinor` INTEGER NOT NULL, `sourceType` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `lastSyncedAtEpochMs` INTEGER, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, `openingBalanceMinor` INTEGER, `excludeFromStats` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `iconKey` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `parentCategoryId` TEXT, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL DEFAULT 1, `description` TEXT NOT NULL DEFAULT '', `spendingPriority` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_categories_parentCategoryId` ON `categories` (`parentCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `transactions` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `transferAccountId` TEXT, `categoryId` TEXT, `categoryIdsCsv` TEXT NOT NULL, `txType` TEXT NOT NULL, `amountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `convertedMinor` INTEGER, `convertedCurrency` TEXT, `merchant` TEXT NOT NULL, `note` TEXT NOT NULL, `labelsCsv` TEXT NOT NULL, `sourceTag` TEXT NOT NULL, `autoRuleApplied` INTEGER NOT NULL, `occurredAtEpochMs` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, `reviewStatus` TEXT NOT NULL, `spendingPurpose` TEXT NOT NULL, `paymentAppName` TEXT NOT NULL, `paymentAppPackage` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `accountHint` TEXT NOT NULL, `notificationKey` TEXT NOT NULL, `notificationFingerprint` TEXT NOT NULL, `originalParsedAmountMinor` INTEGER, `isRefundOrReversal` INTEGER NOT NULL, `appliedMinor` INTEGER, `appliedTransferMinor` INTEGER, `linkType` TEXT NOT NULL, `linkId` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_transactions_occurredAtEpochMs` ON `transactions` (`occurredAtEpochMs`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_txType` ON `transactions` (`txType`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_categoryId` ON `transactions` (`categoryId`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_currency` ON `transactions` (`currency`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_accountId` ON `transactions` (`accountId`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_deletedAtEpochMs` ON `transactions` (`deletedAtEpochMs`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_reviewStatus` ON `transactions` (`reviewStatus`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_referenceId` ON `transactions` (`referenceId`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_notificationKey` ON `transactions` (`notificationKey`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_notificationFingerprint` ON `transactions` (`notificationFingerprint`)",
        FTS_CREATE,
        "CREATE TABLE IF NOT EXISTS `budgets` (`id` TEXT NOT NULL, `categoryId` TEXT, `name` TEXT NOT NULL, `limitMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `period` TEXT NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `planned_payments` (`id` TEXT NOT NULL, `accountId` TEXT, `categoryId` TEXT, `title` TEXT NOT NULL, `amountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `txType` TEXT NOT NULL, `cadence` TEXT NOT NULL, `nextDueAtEpochMs` INTEGER NOT NULL, `autoPay` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, `anchorDay` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`accountId`) REFERENCES `accounts`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )",
        "CREATE INDEX IF NOT EXISTS `index_planned_payments_nextDueAtEpochMs` ON `planned_payments` (`nextDueAtEpochMs`)",
        "CREATE INDEX IF NOT EXISTS `index_planned_payments_accountId` ON `planned_payments` (`accountId`)",
        "CREATE INDEX IF NOT EXISTS `index_planned_payments_categoryId` ON `planned_payments` (`categoryId`)",
        "CREATE TABLE IF NOT EXISTS `holdings` (`id` TEXT NOT NULL, `symbol` TEXT NOT NULL, `name` TEXT NOT NULL, `assetClass` TEXT NOT NULL, `exchange` TEXT NOT NULL, `quantity` REAL NOT NULL, `avgCostMinor` INTEGER NOT NULL, `currentPriceMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `dayChangeBps` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_holdings_symbol_assetClass` ON `holdings` (`symbol`, `assetClass`)",
        "CREATE INDEX IF NOT EXISTS `index_holdings_assetClass` ON `holdings` (`assetClass`)",
        "CREATE TABLE IF NOT EXISTS `magic_rules` (`id` TEXT NOT NULL, `matchPattern` TEXT NOT NULL, `targetCategoryId` TEXT, `targetLabel` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_magic_rules_matchPattern` ON `magic_rules` (`matchPattern`)",
        "CREATE INDEX IF NOT EXISTS `index_magic_rules_targetCategoryId` ON `magic_rules` (`targetCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `debts` (`id` TEXT NOT NULL, `personName` TEXT NOT NULL, `direction` TEXT NOT NULL, `totalAmountMinor` INTEGER NOT NULL, `remainingAmountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `accountId` TEXT, `dueAtEpochMs` INTEGER, `note` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, `unlinkedPaidMinor` INTEGER, `upiId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_debts_updatedAtEpochMs` ON `debts` (`updatedAtEpochMs`)",
        "CREATE TABLE IF NOT EXISTS `savings_goals` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `targetAmountMinor` INTEGER NOT NULL, `savedAmountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `targetDateEpochMs` INTEGER, `iconKey` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `linkedAccountId` TEXT, `status` TEXT NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, `unlinkedSavedMinor` INTEGER, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_savings_goals_updatedAtEpochMs` ON `savings_goals` (`updatedAtEpochMs`)",
        "CREATE TABLE IF NOT EXISTS `shopping_lists` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `defaultCategoryId` TEXT, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, `lastConvertedTxId` TEXT, `lastConvertedSignature` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_shopping_lists_updatedAtEpochMs` ON `shopping_lists` (`updatedAtEpochMs`)",
        "CREATE TABLE IF NOT EXISTS `shopping_items` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `name` TEXT NOT NULL, `estimatedPriceMinor` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, `quantityLabel` TEXT NOT NULL DEFAULT '', `quantityValue` REAL, `quantityUnit` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_shopping_items_listId` ON `shopping_items` (`listId`)",
        "CREATE INDEX IF NOT EXISTS `index_shopping_items_updatedAtEpochMs` ON `shopping_items` (`updatedAtEpochMs`)",
        "CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `kind` TEXT NOT NULL, `dueAtEpochMs` INTEGER NOT NULL, `repeat` TEXT NOT NULL, `anchorDay` INTEGER NOT NULL, `amountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `accountId` TEXT, `note` TEXT NOT NULL, `remindDaysBefore` INTEGER NOT NULL, `completedAtEpochMs` INTEGER, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_reminders_dueAtEpochMs` ON `reminders` (`dueAtEpochMs`)",
        "CREATE TABLE IF NOT EXISTS `nudge_log` (`key` TEXT NOT NULL, `sentAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`key`))",
        "CREATE INDEX IF NOT EXISTS `index_nudge_log_sentAtEpochMs` ON `nudge_log` (`sentAtEpochMs`)",
    )

    // Keep transactions_fts, an external-content index over transactions, in step with its rows.
    val FTS_TRIGGERS = listOf(
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_transactions_fts_BEFORE_UPDATE BEFORE UPDATE ON `transactions` BEGIN DELETE FROM `transactions_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_transactions_fts_BEFORE_DELETE BEFORE DELETE ON `transactions` BEGIN DELETE FROM `transactions_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_transactions_fts_AFTER_UPDATE AFTER UPDATE ON `transactions` BEGIN INSERT INTO `transactions_fts`(`docid`, `merchant`, `note`, `labelsCsv`) VALUES (NEW.`rowid`, NEW.`merchant`, NEW.`note`, NEW.`labelsCsv`); END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_transactions_fts_AFTER_INSERT AFTER INSERT ON `transactions` BEGIN INSERT INTO `transactions_fts`(`docid`, `merchant`, `note`, `labelsCsv`) VALUES (NEW.`rowid`, NEW.`merchant`, NEW.`note`, NEW.`labelsCsv`); END",
    )
  }
}
