/*
 * Applies one step of the ledger schema upgrade. Each instance is a Room Migration between the two
 * versions passed as md and db, and its separate version value picks which fixed group of SQL
 * statements migrate runs. The groups build on each other, so they must run in numeric order.
 * Group 4 indexes a column that group 0 adds, and group 6 and the else group alter the debts table
 * that group 1 creates. Group 5 alters planned_payments, which must already exist.
 */
package app.ledger.model

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * md and db go straight to Room's Migration as its start and end versions; nothing here checks
 * that they agree with version.
 */
internal class LedgerMigration(md: Int, db: Int, version: Int) : Migration(md, db) {
    /**
     * Kept only to choose the statement group; Room never reads it.
     */
    private val version = version
    override fun migrate(db: SupportSQLiteDatabase) {
        // Any version other than 0 through 6, including a negative one, falls through to the else
        // group.
        when (version) {
            0 -> {
                // SQLite needs a DEFAULT to add a NOT NULL column, and that default fills every
                // existing row: old accounts get creditLimitMinor 0 and old transactions an empty
                // categoryIdsCsv, while parentCategoryId stays NULL.
                db.execSQL("ALTER TABLE accounts ADD COLUMN creditLimitMinor INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE categories ADD COLUMN parentCategoryId TEXT")
                db.execSQL("ALTER TABLE transactions ADD COLUMN categoryIdsCsv TEXT NOT NULL DEFAULT ''")
            }

            1 -> {
                // IF NOT EXISTS makes each statement in this group a no-op on a rerun, unlike the
                // ALTER TABLE groups, which fail on a column that already exists. Room checks the
                // resulting tables against its entities, so these column lists and types must
                // match them exactly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `debts` (`id` TEXT NOT NULL, `personName` TEXT NOT NULL, `direction` TEXT NOT NULL, `totalAmountMinor` INTEGER NOT NULL, `remainingAmountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `accountId` TEXT, `dueAtEpochMs` INTEGER, `note` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_debts_updatedAtEpochMs` ON `debts` (`updatedAtEpochMs`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `savings_goals` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `targetAmountMinor` INTEGER NOT NULL, `savedAmountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `targetDateEpochMs` INTEGER, `iconKey` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `linkedAccountId` TEXT, `status` TEXT NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_savings_goals_updatedAtEpochMs` ON `savings_goals` (`updatedAtEpochMs`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_lists` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `defaultCategoryId` TEXT, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_lists_updatedAtEpochMs` ON `shopping_lists` (`updatedAtEpochMs`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_items` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `name` TEXT NOT NULL, `estimatedPriceMinor` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, `pendingSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_items_listId` ON `shopping_items` (`listId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_items_updatedAtEpochMs` ON `shopping_items` (`updatedAtEpochMs`)")
            }

            2 -> {
                // Existing transactions become CONFIRMED rather than blank; this is the only
                // non-empty text default in the migration.
                db.execSQL("ALTER TABLE transactions ADD COLUMN reviewStatus TEXT NOT NULL DEFAULT 'CONFIRMED'")
                db.execSQL("ALTER TABLE transactions ADD COLUMN spendingPurpose TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE transactions ADD COLUMN paymentAppName TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE transactions ADD COLUMN paymentAppPackage TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE transactions ADD COLUMN referenceId TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE transactions ADD COLUMN accountHint TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE transactions ADD COLUMN notificationKey TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE transactions ADD COLUMN notificationFingerprint TEXT NOT NULL DEFAULT ''")
                // Nullable with no default, so rows from before this step hold NULL here, unlike
                // the 0 given to isRefundOrReversal.
                db.execSQL("ALTER TABLE transactions ADD COLUMN originalParsedAmountMinor INTEGER")
                db.execSQL("ALTER TABLE transactions ADD COLUMN isRefundOrReversal INTEGER NOT NULL DEFAULT 0")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_reviewStatus` ON `transactions` (`reviewStatus`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_referenceId` ON `transactions` (`referenceId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_notificationKey` ON `transactions` (`notificationKey`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_notificationFingerprint` ON `transactions` (`notificationFingerprint`)")
            }

            3 -> {
                // If quantityLabel already exists, SQLite rejects this statement and the migration
                // throws.
                db.execSQL("ALTER TABLE shopping_items ADD COLUMN quantityLabel TEXT NOT NULL DEFAULT ''")
            }

            4 -> {
                db.execSQL("ALTER TABLE categories ADD COLUMN description TEXT NOT NULL DEFAULT ''")
                // Indexes the parentCategoryId column added by group 0, so that group must already
                // have run.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_parentCategoryId` ON `categories` (`parentCategoryId`)")
                db.execSQL("ALTER TABLE shopping_lists ADD COLUMN lastConvertedTxId TEXT")
                db.execSQL("ALTER TABLE shopping_lists ADD COLUMN lastConvertedSignature TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE shopping_items ADD COLUMN quantityValue REAL")
                db.execSQL("ALTER TABLE shopping_items ADD COLUMN quantityUnit TEXT NOT NULL DEFAULT ''")
            }

            5 -> {
                // Left NULL on existing accounts. applyBalances in AccountDao skips any account
                // whose openingBalanceMinor is null, so migrated accounts keep their stored
                // balance until this column is set.
                db.execSQL("ALTER TABLE accounts ADD COLUMN openingBalanceMinor INTEGER")
                db.execSQL("ALTER TABLE transactions ADD COLUMN appliedMinor INTEGER")
                db.execSQL("ALTER TABLE transactions ADD COLUMN appliedTransferMinor INTEGER")
                db.execSQL("ALTER TABLE transactions ADD COLUMN linkType TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE transactions ADD COLUMN linkId TEXT NOT NULL DEFAULT ''")
                // No group here creates planned_payments, so that table must already exist when
                // this runs.
                db.execSQL("ALTER TABLE planned_payments ADD COLUMN anchorDay INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE accounts ADD COLUMN excludeFromStats INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE categories ADD COLUMN spendingPriority TEXT NOT NULL DEFAULT ''")
            }

            6 -> {
                // Both columns are nullable, so existing debts and goals read NULL rather than 0.
                db.execSQL("ALTER TABLE debts ADD COLUMN unlinkedPaidMinor INTEGER")
                db.execSQL("ALTER TABLE savings_goals ADD COLUMN unlinkedSavedMinor INTEGER")
            }

            else -> {
                // Also alters debts, so group 1 must have run first; upiId defaults to an empty
                // string on existing rows.
                db.execSQL("ALTER TABLE debts ADD COLUMN upiId TEXT NOT NULL DEFAULT ''")
                // Unlike debts, savings_goals and the shopping tables, reminders has no
                // pendingSync column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `kind` TEXT NOT NULL, `dueAtEpochMs` INTEGER NOT NULL, `repeat` TEXT NOT NULL, `anchorDay` INTEGER NOT NULL, `amountMinor` INTEGER NOT NULL, `currency` TEXT NOT NULL, `accountId` TEXT, `note` TEXT NOT NULL, `remindDaysBefore` INTEGER NOT NULL, `completedAtEpochMs` INTEGER, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, `deletedAtEpochMs` INTEGER, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_dueAtEpochMs` ON `reminders` (`dueAtEpochMs`)")
                // key is the primary key, so the table holds at most one row, and one
                // sentAtEpochMs, per key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `nudge_log` (`key` TEXT NOT NULL, `sentAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`key`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_nudge_log_sentAtEpochMs` ON `nudge_log` (`sentAtEpochMs`)")
            }
        }
    }

}
