/*
 * Turns a row of any of the app's tables into an INSERT OR REPLACE statement, choosing both the
 * SQL text and the binding sequence from the one kind value fixed at construction. createQuery
 * gives one placeholder per listed column. bind fills those placeholders through a Binder that
 * moves one index per call, so each bind branch must make exactly as many calls as its SQL lists
 * columns, in the same order. The entity is cast to the class its kind names, so a row of another
 * table throws ClassCastException before anything is bound. Any kind outside 0 to 11 is handled as
 * transactions by both methods.
 */
package app.ledger.model

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Room's insert adapters for every table, one per [kind]: 0 accounts, 1 budgets, 2 categories,
 * 3 debts, 4 holdings, 5 magic_rules, 6 nudge_log, 7 planned_payments, 8 reminders,
 * 9 savings_goals, 10 shopping_items, 11 shopping_lists, 12 transactions. A row whose primary key
 * already exists is replaced whole.
 */
class SyncLock(@JvmField val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Each column list here is the order bind follows. Adding, removing or reordering a column
     * without the same change in the matching bind branch shifts every later value into the wrong
     * column.
     */
    override fun createQuery(): String = when (kind) {
        // accounts has 17 columns and 17 placeholders; its flags at positions 15 and 17 are stored
        // as 1 or 0.
        0 -> "INSERT OR REPLACE INTO `accounts` (`id`,`name`,`institution`,`accountType`,`currency`,`balanceMinor`,`lastFour`,`creditLimitMinor`,`sourceType`,`syncStatus`,`lastSyncedAtEpochMs`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`openingBalanceMinor`,`excludeFromStats`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `budgets` (`id`,`categoryId`,`name`,`limitMinor`,`currency`,`period`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `categories` (`id`,`name`,`kind`,`iconKey`,`colorHex`,`parentCategoryId`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`description`,`spendingPriority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `debts` (`id`,`personName`,`direction`,`totalAmountMinor`,`remainingAmountMinor`,`currency`,`accountId`,`dueAtEpochMs`,`note`,`status`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`unlinkedPaidMinor`,`upiId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `holdings` (`id`,`symbol`,`name`,`assetClass`,`exchange`,`quantity`,`avgCostMinor`,`currentPriceMinor`,`currency`,`dayChangeBps`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `magic_rules` (`id`,`matchPattern`,`targetCategoryId`,`targetLabel`,`enabled`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`) VALUES (?,?,?,?,?,?,?,?,?)"
        // nudge_log is keyed by `key`, not id, so logging the same key again replaces its
        // sentAtEpochMs.
        6 -> "INSERT OR REPLACE INTO `nudge_log` (`key`,`sentAtEpochMs`) VALUES (?,?)"
        7 -> "INSERT OR REPLACE INTO `planned_payments` (`id`,`accountId`,`categoryId`,`title`,`amountMinor`,`currency`,`txType`,`cadence`,`nextDueAtEpochMs`,`autoPay`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`anchorDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `reminders` (`id`,`title`,`kind`,`dueAtEpochMs`,`repeat`,`anchorDay`,`amountMinor`,`currency`,`accountId`,`note`,`remindDaysBefore`,`completedAtEpochMs`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `savings_goals` (`id`,`name`,`targetAmountMinor`,`savedAmountMinor`,`currency`,`targetDateEpochMs`,`iconKey`,`colorHex`,`linkedAccountId`,`status`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`unlinkedSavedMinor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `shopping_items` (`id`,`listId`,`name`,`estimatedPriceMinor`,`checked`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`quantityLabel`,`quantityValue`,`quantityUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `shopping_lists` (`id`,`title`,`defaultCategoryId`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`lastConvertedTxId`,`lastConvertedSignature`) VALUES (?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `transactions` (`id`,`accountId`,`transferAccountId`,`categoryId`,`categoryIdsCsv`,`txType`,`amountMinor`,`currency`,`convertedMinor`,`convertedCurrency`,`merchant`,`note`,`labelsCsv`,`sourceTag`,`autoRuleApplied`,`occurredAtEpochMs`,`createdAtEpochMs`,`updatedAtEpochMs`,`deletedAtEpochMs`,`pendingSync`,`reviewStatus`,`spendingPurpose`,`paymentAppName`,`paymentAppPackage`,`referenceId`,`accountHint`,`notificationKey`,`notificationFingerprint`,`originalParsedAmountMinor`,`isRefundOrReversal`,`appliedMinor`,`appliedTransferMinor`,`linkType`,`linkId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * A new Binder is made on each call so the index restarts for every row. A Binder kept across
     * rows would run past the statement's placeholders.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Values are bound in column order, from index 1.
        val s = Binder(statement)
        // This when must pick the same table for each kind as createQuery's when, since both read
        // the same kind field.
        when (kind) {
            0 -> with(entity as AccountEntity) {
                s.text(id); s.text(name); s.text(institution); s.text(accountType); s.text(currency)
                s.long(balanceMinor); s.text(lastFour); s.long(creditLimitMinor); s.text(sourceType); s.text(syncStatus)
                s.long(lastSyncedAtEpochMs); s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs)
                // The last call here lands on index 17, the seventeenth placeholder of the
                // accounts statement.
                s.flag(pendingSync); s.long(openingBalanceMinor); s.flag(excludeFromStats)
            }
            1 -> with(entity as BudgetEntity) {
                s.text(id); s.text(categoryId); s.text(name); s.long(limitMinor); s.text(currency); s.text(period)
                s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync)
            }
            2 -> with(entity as CategoryEntity) {
                s.text(id); s.text(name); s.text(kind); s.text(iconKey); s.text(colorHex); s.text(parentCategoryId)
                s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync)
                s.text(description); s.text(spendingPriority)
            }
            3 -> with(entity as DebtEntity) {
                s.text(id); s.text(personName); s.text(direction); s.long(totalAmountMinor); s.long(remainingAmountMinor)
                s.text(currency); s.text(accountId); s.long(dueAtEpochMs); s.text(note); s.text(status)
                s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync)
                s.long(unlinkedPaidMinor); s.text(upiId)
            }
            4 -> with(entity as HoldingEntity) {
                // quantity is bound as a double directly on the statement, but its index still
                // comes from s.next() (index 6), so the values after it stay aligned.
                s.text(id); s.text(symbol); s.text(name); s.text(assetClass); s.text(exchange); statement.bindDouble(s.next(), quantity)
                // dayChangeBps is widened to Long because the Binder only binds integers as Long.
                s.long(avgCostMinor); s.long(currentPriceMinor); s.text(currency); s.long(dayChangeBps.toLong())
                s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync)
            }
            5 -> with(entity as MagicRuleEntity) {
                s.text(id); s.text(matchPattern); s.text(targetCategoryId); s.text(targetLabel); s.flag(enabled)
                s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync)
            }
            // key binds at index 1 and sentAtEpochMs at index 2, matching the two placeholders.
            6 -> with(entity as NudgeLogEntity) { s.text(key); s.long(sentAtEpochMs) }
            7 -> with(entity as PlannedPaymentEntity) {
                s.text(id); s.text(accountId); s.text(categoryId); s.text(title); s.long(amountMinor); s.text(currency)
                s.text(txType); s.text(cadence); s.long(nextDueAtEpochMs); s.flag(autoPay); s.long(createdAtEpochMs)
                // anchorDay is widened to Long and binds at index 15, the last placeholder.
                s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync); s.long(anchorDay.toLong())
            }
            8 -> with(entity as ReminderEntity) {
                // anchorDay here (index 6) and remindDaysBefore (index 11) are widened to Long,
                // the same way as for planned payments.
                s.text(id); s.text(title); s.text(kind); s.long(dueAtEpochMs); s.text(repeat); s.long(anchorDay.toLong())
                s.long(amountMinor); s.text(currency); s.text(accountId); s.text(note); s.long(remindDaysBefore.toLong())
                s.long(completedAtEpochMs); s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs)
            }
            9 -> with(entity as SavingsGoalEntity) {
                s.text(id); s.text(name); s.long(targetAmountMinor); s.long(savedAmountMinor); s.text(currency)
                s.long(targetDateEpochMs); s.text(iconKey); s.text(colorHex); s.text(linkedAccountId); s.text(status)
                s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync)
                s.long(unlinkedSavedMinor)
            }
            10 -> with(entity as ShoppingItemEntity) {
                s.text(id); s.text(listId); s.text(name); s.long(estimatedPriceMinor); s.flag(checked)
                s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs); s.flag(pendingSync)
                s.text(quantityLabel)
                // quantityValue is read once, so the null check and the bind use the same value.
                val value = quantityValue
                // quantityValue binds at index 11: NULL when absent, otherwise a double. The
                // Binder has no helper for nullable doubles.
                if (value == null) statement.bindNull(s.next()) else statement.bindDouble(s.next(), value)
                s.text(quantityUnit)
            }
            11 -> with(entity as ShoppingListEntity) {
                s.text(id); s.text(title); s.text(defaultCategoryId); s.long(createdAtEpochMs); s.long(updatedAtEpochMs)
                s.long(deletedAtEpochMs); s.flag(pendingSync); s.text(lastConvertedTxId); s.text(lastConvertedSignature)
            }
            else -> with(entity as TransactionEntity) {
                // transactions binds 34 values. For example, id is index 1, amountMinor index 7
                // and linkId index 34, matching the 34 placeholders.
                s.text(id); s.text(accountId); s.text(transferAccountId); s.text(categoryId); s.text(categoryIdsCsv)
                s.text(txType); s.long(amountMinor); s.text(currency); s.long(convertedMinor); s.text(convertedCurrency)
                s.text(merchant); s.text(note); s.text(labelsCsv); s.text(sourceTag); s.flag(autoRuleApplied)
                s.long(occurredAtEpochMs); s.long(createdAtEpochMs); s.long(updatedAtEpochMs); s.long(deletedAtEpochMs)
                s.flag(pendingSync); s.text(reviewStatus); s.text(spendingPurpose); s.text(paymentAppName)
                s.text(paymentAppPackage); s.text(referenceId); s.text(accountHint); s.text(notificationKey)
                // A null originalParsedAmountMinor binds NULL through long. isRefundOrReversal, at
                // index 30, binds 1 or 0.
                s.text(notificationFingerprint); s.long(originalParsedAmountMinor); s.flag(isRefundOrReversal)
                s.long(appliedMinor); s.long(appliedTransferMinor); s.text(linkType); s.text(linkId)
            }
        }
    }

    /** Binds each value at the next index; null binds SQL NULL, and flags bind 1 or 0. */
    private class Binder(private val statement: SQLiteStatement) {
        /**
         * Starts at 0 so the first next() returns 1, the first parameter index in SQLite.
         */
        private var index = 0
        /**
         * Pre-increments, so every value, including those bound directly on the statement in bind,
         * must take its index from here. Skipping one call shifts all later values back by one
         * column.
         */
        fun next(): Int = ++index
        /**
         * On null, text still moves the index on, so a null column keeps its position instead of
         * collapsing the values after it.
         */
        fun text(value: String?) {
            val i = next()
            if (value == null) statement.bindNull(i) else statement.bindText(i, value)
        }
        /**
         * Nullable Longs such as deletedAtEpochMs or dueAtEpochMs bind NULL here, and a present 0
         * binds as 0, not NULL.
         */
        fun long(value: Long?) {
            val i = next()
            if (value == null) statement.bindNull(i) else statement.bindLong(i, value)
        }
        /**
         * A flag never binds NULL: pendingSync = true binds 1, and false binds 0.
         */
        fun flag(value: Boolean) = statement.bindLong(next(), if (value) 1L else 0L)
    }
}
