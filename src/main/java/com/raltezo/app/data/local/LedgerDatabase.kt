/*
 * A Room database that exposes one DAO accessor per group of tables and adds ledger bookkeeping on
 * top of them: saving transactions along with their balance effects, recomputing account balances,
 * booking planned payments, and saving or deleting categories, debts, goals, reminders and
 * imported rows. Most writes run inside withTransaction, so a change that spans several tables
 * lands as one unit. Balance work follows a fixed path. applyTransactionEffects stamps each
 * transaction with signed amounts converted into its account's currency, recalculateBalances sums
 * those amounts per account, and applyAccountBalances writes the totals. The companion holds the
 * singleton, the migration objects and static forwarding entries.
 */
@file:Suppress("EXPOSED_PROPERTY_TYPE")

package com.raltezo.app.data.local

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import finance.AccountTypes
import app.finance.CategoryTree
import finance.CurrencyConverter
import app.finance.FinanceUtils
import app.finance.QuantityUnits
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import ledger.Account
import ledger.AccountDao
import app.ledger.model.BudgetDao
import ledger.CategoryDao
import app.ledger.model.CategoryDeletionImpact
import ledger.CategoryLinkDao
import ledger.ChangeAction
import ledger.ChangeKind
import ledger.DataKind
import ledger.Debt
import ledger.DebtDao
import ledger.GoalDao
import ledger.GoalDraft
import app.ledger.model.ItemDao
import ledger.LedgerEntry
import app.ledger.model.LedgerMigration
import app.ledger.model.MagicRuleDao
import app.ledger.model.NotesDao
import app.ledger.model.PersonDao
import ledger.ReminderDao
import ledger.ReportDao
import ledger.ResetResult
import ledger.SaveError
import ledger.TransactionDao
import ledger.TransactionEntity
import app.ledger.model.*
import app.reminders.getAll

/**
 * Room supplies the concrete subclass. Accessor names and return types do not always match
 * (budgetDao returns PlannedPaymentDao, recurringDao returns HoldingDao, summaryDao returns
 * AccountDao2), so callers must go by the return type rather than the name.
 */
abstract class LedgerDatabase : RoomDatabase() {
    abstract fun ledgerDao(): TransactionDao
    abstract fun categoryDao(): CategoryDao
    abstract fun budgetDao(): PlannedPaymentDao
    abstract fun goalDao(): GoalDao
    abstract fun debtDao(): DebtDao
    abstract fun notesDao(): NotesDao
    abstract fun reminderDao(): ReminderDao
    abstract fun magicRuleDao(): MagicRuleDao
    abstract fun recurringDao(): HoldingDao
    abstract fun categoryLinkDao(): CategoryLinkDao
    abstract fun reportDao(): ReportDao
    abstract fun personDao(): PersonDao
    abstract fun accountDao(): AccountDao
    /**
     * The accessors LedgerDatabase_Impl builds under its own names (debts, shopping lists, budgets);
     * its base LedgerDatabaseAccessors hands debtDao, magicRuleDao and categoryLinkDao to them.
     */
    abstract fun transactionDao(): AttachmentDao
    abstract fun summaryDao(): AccountDao2
    abstract fun creditDao(): BudgetDao
    companion object {
        /**
         * Volatile makes a write from one thread visible to the others. getInstance below does not
         * read this field; it delegates to the provider.
         */
        @Volatile
        @JvmField
        var instance: LedgerDatabase? = null

        /**
         * In every LedgerMigration here, the third argument is the start version minus one. The
         * declarations are not in version order: 6→7 and 8→9 come before 7→8 and 5→6.
         */
        @JvmField
        val migration1To2 = LedgerMigration(1, 2, 0)
        @JvmField
        val migration2To3 = LedgerMigration(2, 3, 1)
        @JvmField
        val migration3To4 = LedgerMigration(3, 4, 2)
        @JvmField
        val migration4To5 = LedgerMigration(4, 5, 3)
        @JvmField
        val migration6To7 = LedgerMigration(6, 7, 5)
        @JvmField
        val migration8To9 = LedgerMigration(8, 9, 7)
        @JvmField
        val migration7To8 = LedgerMigration(7, 8, 6)
        @JvmField
        val migration5To6 = LedgerMigration(5, 6, 4)

        /**
         * Created once, along with the companion, and shared by every getInstance call.
         */
        private val provider = DatabaseProvider()

        /** The one database instance, built by DatabaseProvider on first use. */
        fun getInstance(context: android.content.Context): LedgerDatabase = provider.getInstance(context)

        /*
         * The static entries through which the suspend continuations of these jobs
         * (app.ledger.model.Ledger*Continuation) enter them, each handing on to the member.
         */
        @JvmStatic
        suspend fun recalculateSelectedBalances(db: LedgerDatabase, ids: Set<String>) = db.recalculateSelectedBalances(ids)

        @JvmStatic
        suspend fun applyTransactionUpdate(db: LedgerDatabase, existing: TransactionEntity, updated: TransactionEntity, nowMs: Long) =
            db.applyTransactionUpdate(existing, updated, nowMs)

        /**
         * Despite its name, this takes an account id and forwards to resolveAccount. A missing or
         * blank id therefore falls back to the first non-liability account.
         */
        @JvmStatic
        suspend fun findActiveByName(db: LedgerDatabase, accountId: String?) = db.resolveAccount(accountId)

        @JvmStatic
        suspend fun groupTransactionsByKind(db: LedgerDatabase, txType: String) = db.groupTransactionsByKind(txType)

        @JvmStatic
        suspend fun recalculateBalances(db: LedgerDatabase) = db.recalculateBalances()

        /**
         * deleteAllRows opens no transaction of its own, so this entry runs its fourteen deletes
         * one by one unless the caller is already inside a transaction.
         */
        @JvmStatic
        suspend fun wipeAllTables(db: LedgerDatabase) = db.deleteAllRows()

        // The private members the model jobs call (app.ledger.model's LedgerDatabase extensions of the same names).
        suspend fun adjustBalancesByFactor(db: LedgerDatabase, entity: TransactionEntity, factor: Int) =
            db.adjustBalancesByFactor(entity, factor)

        suspend fun activeAccountForPlan(db: LedgerDatabase, plan: LedgerEntry) = db.activeAccountForPlan(plan)

        suspend fun createPlannedTransaction(
            db: LedgerDatabase, plan: LedgerEntry, account: Account, occurrenceMs: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long, autoPaid: Boolean
        ) = db.createPlannedTransaction(plan, account, occurrenceMs, createdAtEpochMs, updatedAtEpochMs, autoPaid)

        /**
         * The non-suspend forwarders expose private helpers. Each forwarder takes the database
         * explicitly because the helper itself is private.
         */
        fun sumConvertedAmounts(db: LedgerDatabase, currency: String, entries: List<TransactionEntity>?) = db.sumConvertedAmounts(currency, entries)

        fun plannedTransactionId(db: LedgerDatabase, occurrenceMs: Long, planId: String) = db.plannedTransactionId(occurrenceMs, planId)

        /** Moves [fromEpochMs] to the [anchorDay] of the following month, clamped to that month's length. */
        fun nextDueDate(anchorDay: Int, fromEpochMs: Long, cadence: String): Long {
            // The day is set to 1 before adding a month, so the jump is always exactly one
            // calendar month; the anchor is then clamped to that month's length. Example: from 31
            // January with anchor 31, the steps give 1 January, then 1 February, then 28 February
            // (29 in a leap year). The result always falls in the next month, even when the anchor
            // day is still ahead in the current month: from 3 March with anchor 20, the result is
            // 20 April. The time of day is kept, and the default time zone applies.
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = fromEpochMs
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
            calendar.add(java.util.Calendar.MONTH, 1)
            val lastDay = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            calendar.set(java.util.Calendar.DAY_OF_MONTH, minOf(anchorDay, lastDay))
            return calendar.timeInMillis
        }
    }


    /**
     * Because this opens its own withTransaction, a call from inside runDuePlannedPayments joins
     * the outer transaction rather than committing separately.
     */
    suspend fun saveTransaction(entity: TransactionEntity) {
        // Writes the row and moves the account balances with it (DebtSyncJob): the stored
        // version's effect is taken out and the new version's put in.
        withTransaction { DebtSyncJob(this, entity).run() }
    }

    /** applyTransactionEffects under its JVM name, for LedgerPurgeContinuation (Java) and app.ledger.model's extension. */
    @JvmName("applyTransactionEffects")
    suspend fun applyTransactionEffectsOf(entity: TransactionEntity): TransactionEntity = applyTransactionEffects(entity)

    /**
     * The distinct JVM name keeps this method from clashing with the public wrapper above, which
     * is already exported as applyTransactionEffects.
     */
    @JvmName("applyTransactionEffectsPrivate")
    private suspend fun applyTransactionEffects(entity: TransactionEntity): TransactionEntity {
        // An entry that already has its applied amount is returned as the same reference.
        // recalculateBalances relies on that identity to decide which rows need writing back.
        if (entity.appliedMinor != null) return entity
        val accountId = entity.accountId
        // If the account is blank or cannot be found, appliedMinor stays null, and the entry then
        // adds nothing to any balance.
        if (accountId.isBlank()) return entity
        val account = accountDao().findAccountById(accountId) ?: return entity

        // Only TRANSFER entries look up a second account; other types leave appliedTransferMinor
        // null.
        val transferAccountId = entity.transferAccountId.takeIf { entity.txType == "TRANSFER" }
        val transferAccount = transferAccountId?.let { accountDao().findAccountById(it) }

        // The stored sign is ignored. INCOME is always positive, and every other type, including
        // the source side of a transfer, is negative. Example: an EXPENSE of 2500 or of -2500 both
        // give -2500.
        val delta = when (entity.txType) {
            "INCOME" -> abs(entity.amountMinor)
            else -> -abs(entity.amountMinor)
        }
        // The amount is converted into the account's own currency, so balance sums never mix
        // currencies.
        val convertedMinor = CurrencyConverter.convert(delta, entity.currency, account.currency)
        // The transfer destination receives the positive magnitude in its own currency. If that
        // account is missing, only the source side moves.
        val convertedTransferMinor = transferAccount?.let {
            CurrencyConverter.convert(abs(entity.amountMinor), entity.currency, it.currency)
        }

        // This returns a new copy; nothing is written here, so the caller has to persist it.
        return entity.copy(
            appliedMinor = convertedMinor,
            appliedTransferMinor = convertedTransferMinor
        )
    }

    /**
     * factor is 1 to apply an entry's stored effect and -1 to reverse it. Example: appliedMinor
     * -2500 with factor -1 adds 2500 back to the account. Each side moves only if its applied
     * amount exists, and a blank accountId skips the transfer side as well.
     */
    private suspend fun adjustBalancesByFactor(entity: TransactionEntity, factor: Int) {
        if (entity.accountId.isBlank()) return
        val appliedMinor = entity.appliedMinor
        if (appliedMinor != null) {
            val delta = appliedMinor * factor
            accountDao().adjustBalance(entity.accountId, delta)
        }

        val transferAccountId = entity.transferAccountId
        val appliedTransferMinor = entity.appliedTransferMinor
        if (transferAccountId != null && appliedTransferMinor != null) {
            val transferDelta = appliedTransferMinor * factor
            accountDao().adjustBalance(transferAccountId, transferDelta)
        }
    }

    /**
     * An entry without a link is returned untouched. For a linked entry, balances are first
     * rebuilt from the rows as currently stored, and only then is the link examined.
     */
    private suspend fun applyTransactionUpdate(
        existing: TransactionEntity,
        updated: TransactionEntity,
        nowMs: Long
    ): TransactionEntity {
        if (existing.linkId.isBlank()) return updated
        rebuildAccountBalances()
        // Changing the type detaches the entry from its link by blanking linkId, and the linked
        // debt is not synced.
        if (updated.txType != existing.txType) {
            return updated.copy(linkId = "")
        }
        // Only a debt's opening entry pushes its amount to the debt; other link kinds pass through
        // unchanged.
        if (existing.linkKind == "DEBT_OPEN") {
            val amountChanged = updated.amountMinor != existing.amountMinor ||
                updated.currency != existing.currency
            if (amountChanged) {
                syncDebtAmount(existing.linkId, updated, nowMs)
            }
        }
        return updated
    }

    /** Fills in missing applied amounts and sums them per account. */
    private suspend fun recalculateBalances(): HashMap<String, Long> {
        val entries = ledgerDao().loadAllSnapshot()
        val result = HashMap<String, Long>()
        val repaired = ArrayList<TransactionEntity>()

        for (entry in entries) {
            val applied = applyTransactionEffects(entry)
            if (applied !== entry) repaired.add(applied)
            // An entry with no applied amount is skipped entirely, including its transfer side.
            val appliedMinor = applied.appliedMinor ?: continue
            result.merge(applied.accountId, appliedMinor) { a, b -> a + b }
            val transferAccountId = applied.transferAccountId
            val appliedTransferMinor = applied.appliedTransferMinor
            if (transferAccountId != null && appliedTransferMinor != null) {
                result.merge(transferAccountId, appliedTransferMinor) { a, b -> a + b }
            }
        }
        if (repaired.isNotEmpty()) {
            ledgerDao().updateAll(repaired)
        }
        return result
    }

    /**
     * After a full balance rebuild, the selected repayments are added to each debt's paidMinor,
     * and the selected goal contributions are added to each goal's savedAmountMinor. The method
     * adds to the stored totals rather than recomputing them, so passing the same ids again adds
     * them again.
     */
    suspend fun recalculateSelectedBalances(transactionIds: Set<String>) {
        rebuildAccountBalances()
        val entries = ledgerDao().loadAllEntries().filter { it.id in transactionIds }
        val repayments = entries.filter { it.linkKind == "DEBT_REPAYMENT" }.groupBy { it.linkId }
        // This checks debt ids against the keys of the repayment groups, so only debts with at
        // least one selected repayment are updated.
        val debtList = debtDao().loadAllDebts().filter { it.id in repayments }
        for (debt in debtList) {
            val entries = repayments[debt.id] ?: emptyList()
            val paidTotal = debt.paidMinor ?: 0L
            val paidFromTransactions = sumConvertedAmounts(debt.currency, entries)
            debtDao().update(debt.copy(paidMinor = paidTotal + paidFromTransactions))
        }

        // The loop's entries have gone out of scope here, so this groups the full selected list
        // again.
        val goalContributions = entries.filter { it.linkKind == "GOAL" }.groupBy { it.linkId }
        val goalList = goalDao().loadAllGoals().filter { it.id in goalContributions }
        for (goal in goalList) {
            val amount = goal.savedAmountMinor ?: 0L
            val contribution = sumConvertedAmounts(
                goal.currency,
                goalContributions[goal.id] ?: emptyList()
            )
            goalDao().update(goal.copy(savedAmountMinor = amount + contribution))
        }
    }

    /**
     * The argument is matched against linkKind, not txType. Example: "DEBT_REPAYMENT" returns each
     * debt's link id mapped to its repayments, with groups in first-seen order.
     */
    suspend fun groupTransactionsByKind(txType: String): Map<String, List<TransactionEntity>> {
        val filtered = ledgerDao().loadAllEntries().filter { it.linkKind == txType }
        val linkGroups = mutableMapOf<String, MutableList<TransactionEntity>>()
        for (tx in filtered) {
            linkGroups.getOrPut(tx.linkId) { mutableListOf() }.add(tx)
        }
        return linkGroups
    }

    /**
     * runDuePlannedPayments passes the current time as nextDueAtEpochMs, and that value is also
     * what gets stored as updatedAtEpochMs.
     */
    suspend fun insertPendingItem(item: LedgerEntry, nextDueAtEpochMs: Long, autoPay: Boolean) {
        val nextDue = FinanceUtils.nextOccurrence(item, nextDueAtEpochMs)
        // A missing anchor day is taken from the plan's current due date, so later months keep
        // that day of the month.
        var anchorDay = item.anchorDay
        if (anchorDay <= 0) {
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = item.nextDueAtEpochMs
            anchorDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        }
        // autoPay is combined with OR, so this call can switch auto-pay on but never off.
        budgetDao().upsert(
            item.copy(
                nextDueAtEpochMs = nextDue,
                autoPay = item.autoPay || autoPay,
                updatedAtEpochMs = nextDueAtEpochMs,
                anchorDay = anchorDay
            )
        )
    }

    /**
     * The next due date is computed from the item's stored due date. The argument only sets
     * updatedAtEpochMs. Example: a due date of 31 January with no anchor gives anchor 31 and a
     * next due date of 28 or 29 February.
     */
    suspend fun insertScheduledItem(item: LedgerEntry, nextDueAtEpochMs: Long) {
        val baseline = item.nextDueAtEpochMs
        val cadence = item.cadence
        var anchorDay = item.anchorDay
        if (anchorDay <= 0) {
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = baseline
            anchorDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        }
        val nextDue = nextDueDate(
            if (anchorDay > 0) anchorDay else {
                val calendar = java.util.Calendar.getInstance()
                calendar.timeInMillis = baseline
                calendar.get(java.util.Calendar.DAY_OF_MONTH)
            },
            baseline,
            cadence
        )
        budgetDao().upsert(item.copy(nextDueAtEpochMs = nextDue, updatedAtEpochMs = nextDueAtEpochMs, anchorDay = anchorDay))
    }

    /**
     * Returns null when the plan has no account id, when the account is missing, or when the
     * account is soft-deleted.
     */
    private suspend fun activeAccountForPlan(plan: LedgerEntry): Account? {
        val accountId = plan.accountId?.takeIf { it.isNotBlank() } ?: return null
        val account = accountDao().findAccountById(accountId)
        return if (account != null && account.deletedAtEpochMs == null) account else null
    }

    /**
     * Returns false without writing when this occurrence has already been booked. Any type other
     * than INCOME (ignoring case) becomes EXPENSE. Example: an expense plan with cadence "MONTHLY"
     * that was not auto-paid gets the note "Planned monthly bill". Expense amounts are stored
     * negative, although applyTransactionEffects uses the magnitude either way.
     */
    private suspend fun createPlannedTransaction(
        plan: LedgerEntry,
        account: Account,
        occurrenceMs: Long,
        createdAtEpochMs: Long,
        updatedAtEpochMs: Long,
        autoPaid: Boolean
    ): Boolean {
        // The id depends only on the plan and the occurrence time, so rerunning the scheduler
        // finds the existing row instead of booking it twice.
        val id = plannedTransactionId(occurrenceMs, plan.id)
        if (ledgerDao().findById(id) != null) return false
        val type = if (plan.type.equals("INCOME", ignoreCase = true)) "INCOME" else "EXPENSE"
        val kindLabel = if (type == "INCOME") "income" else "bill"
        val magnitude = abs(plan.amountMinor)
        val amount = if (type == "EXPENSE") -magnitude else magnitude
        val prefix = if (autoPaid) "Auto-paid" else "Planned"
        val note = "$prefix ${plan.cadence.lowercase(Locale.ROOT)} $kindLabel"
        saveTransaction(
            TransactionEntity(
                id = id,
                accountId = account.id,
                categoryId = plan.categoryId,
                txType = type,
                amountMinor = amount,
                currency = plan.currency,
                title = plan.title,
                note = note,
                status = "PLANNED",
                isAutomated = true,
                occurredAtEpochMs = occurrenceMs,
                createdAtEpochMs = createdAtEpochMs,
                updatedAtEpochMs = updatedAtEpochMs
            )
        )
        return true
    }

    /** Returns the requested account if it exists, otherwise the first non-liability account. */
    private suspend fun resolveAccount(accountId: String?): Account? {
        val requestedId = accountId?.takeIf { it.isNotBlank() }
        if (requestedId != null) {
            val account = accountDao().findAccountById(requestedId)
            if (account != null) {
                return if (account.deletedAtEpochMs == null) account else null
            }
        }
        val accounts = accountDao().getAll()
        return accounts.firstOrNull { !AccountTypes.isLiability(it.accountType) } ?: accounts.firstOrNull()
    }

    /**
     * Returns null for a blank name, and negative prices become 0.
     */
    suspend fun addItem(
        categoryId: String,
        name: String,
        quantity: Double?,
        unit: String,
        priceMinor: Long,
        rawText: String = "",
        nowMs: Long = System.currentTimeMillis()
    ): Any? {
        val trimmedName = name.trim()
        if (trimmedName.isBlank()) return null
        val safePriceMinor = if (priceMinor < 0L) 0L else priceMinor
        // rawText is parsed only when neither a quantity nor a unit was given.
        val parsed = if (quantity == null && unit.isBlank() && !rawText.isBlank()) {
            QuantityUnits.parse(rawText)
        } else {
            null
        }
        var amount = quantity ?: parsed?.quantity
        // NaN, infinite, zero and negative quantities are all stored as no quantity.
        if (amount == null || !amount.isFinite() || amount <= 0.0) {
            amount = null
        }
        // An explicit unit always wins over one parsed from the text.
        val unitText = if (unit.isBlank()) parsed?.unit ?: "" else unit
        val normalizedUnit = QuantityUnits.normalizeUnit(unitText)
        val label = QuantityUnits.formatLabel(amount, normalizedUnit, rawText)
        return withTransaction {
            recurringDao().insertItem(categoryId, trimmedName, safePriceMinor, nowMs, label, amount, normalizedUnit)
        }
    }

    /**
     * Only the length is checked after trimming and upper-casing. Example: " usd " becomes "USD",
     * while "EURO" is dropped silently.
     */
    suspend fun setDefaultCurrency(code: String, nowMs: Long = System.currentTimeMillis()) {
        val normalized = code.trim().uppercase(Locale.ROOT)
        if (normalized.length == 3) {
            withTransaction { accountDao().setDefaultCurrency(normalized, nowMs) }
        }
    }

    /**
     * A zero amount returns false and writes nothing. The sign is dropped, so direction comes only
     * from txType. Otherwise the DAO's result is returned.
     */
    suspend fun importTransaction(
        accountId: String,
        txType: String,
        amountMinor: Long,
        currency: String,
        categoryId: String,
        title: String,
        note: String,
        payee: String,
        reference: String,
        source: String,
        externalId: String,
        tags: String,
        location: String,
        nowMs: Long = System.currentTimeMillis(),
        occurredAtEpochMs: Long? = null
    ): Any {
        val magnitude = abs(amountMinor)
        if (magnitude <= 0L) return false
        return withTransaction {
            ledgerDao().insertImported(
                accountId, categoryId, txType, title, note, magnitude, currency, location,
                payee, source, reference, externalId, tags, occurredAtEpochMs, nowMs
            )
        }
    }

    /**
     * The DAO receives payload before action, which is a different order from this signature.
     */
    suspend fun recordChange(
        entityId: String,
        kind: ChangeKind,
        parentId: String? = null,
        action: ChangeAction,
        payload: String,
        nowMs: Long = System.currentTimeMillis()
    ): Any? {
        return withTransaction { reportDao().record(entityId, kind, parentId, payload, action, nowMs) }
    }

    /**
     * Each amount is made unsigned and converted into the target currency before summing. A null
     * or empty list gives 0. Example: 1000 EUR and -500 USD summed into USD give the converted
     * 1000 plus 500.
     */
    private fun sumConvertedAmounts(currency: String, entries: List<TransactionEntity>?): Long {
        var total = 0L
        for (entry in entries ?: emptyList()) {
            total += CurrencyConverter.convert(abs(entry.amountMinor), entry.currency, currency)
        }
        return total
    }

    /**
     * Example: "a, ,b," becomes [a, b]; blank pieces are dropped.
     */
    private fun splitIds(value: String): List<String> =
        value.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Stable id, so a plan's occurrence is only booked once. */
    private fun plannedTransactionId(occurrenceMs: Long, planId: String): String {
        // nameUUIDFromBytes produces a name-based UUID, so the same plan and occurrence always
        // yield the same id.
        val bytes = "autopay:$planId:$occurrenceMs".toByteArray(Charsets.UTF_8)
        return UUID.nameUUIDFromBytes(bytes).toString()
    }

    /**
     * All due plans are handled in one transaction, and each is rescheduled after its current
     * occurrence is booked. A plan is rescheduled even when that occurrence already existed. A
     * plan with neither its own active account nor a fallback account is skipped and stays due.
     */
    suspend fun runDuePlannedPayments(nowMs: Long = System.currentTimeMillis()) {
        withTransaction {
            for (plan in budgetDao().getAll()) {
                if (plan.nextDueAtEpochMs > nowMs) continue
                val account = activeAccountForPlan(plan) ?: resolveAccount(null) ?: continue
                createPlannedTransaction(plan, account, plan.nextDueAtEpochMs, nowMs, nowMs, plan.autoPay)
                insertPendingItem(plan, nowMs, false)
            }
        }
    }

    /**
     * Runs the cascade in one transaction. Note that the replacement category is passed before the
     * usage policy, which differs from this signature's order.
     */
    suspend fun deleteCategory(
        categoryId: String,
        childPolicy: ChildPolicy,
        childTargetParentId: String? = null,
        transactionUsagePolicy: AccountKind,
        replacementCategoryId: String?,
        successDeletedAt: Long = System.currentTimeMillis()
    ): CategoryDeleteResult {
        return withTransaction {
            cascadeAccountDeletion(
                this, categoryId, childPolicy, childTargetParentId, replacementCategoryId, transactionUsagePolicy, successDeletedAt
            )
        }
    }

    /**
     * A blank name returns a SaveError without touching the database. A blank icon or colour falls
     * back to "category" or "#059669". kind, parentId and budgetGroup are passed on untrimmed.
     */
    suspend fun saveCategory(
        categoryId: String?,
        name: String,
        kind: String,
        parentId: String,
        iconKey: String,
        colorHex: String,
        description: String,
        budgetGroup: String,
        nowMs: Long = System.currentTimeMillis()
    ): Any? {
        val trimmedName = name.trim()
        if (trimmedName.isBlank()) return SaveError("Category name is required")
        val trimmedIcon = iconKey.trim()
        val icon = if (trimmedIcon.isBlank()) "category" else trimmedIcon
        val trimmedColor = colorHex.trim()
        val color = if (trimmedColor.isBlank()) "#059669" else trimmedColor
        val trimmedDescription = description.trim()
        return withTransaction {
            categoryDao().save(categoryId, parentId, kind, trimmedName, icon, color, nowMs, trimmedDescription, budgetGroup)
        }
    }

    /**
     * "LENT" gives "Lent to …"; any other kind gives "Borrowed from …".
     */
    private fun debtTitle(kind: String, personName: String): String =
        (if (kind == "LENT") "Lent to " else "Borrowed from ") + personName

    /**
     * Opens no transaction itself. clearAllData and the full path of resetData wrap it, and
     * accounts and categories are deleted last.
     */
    private suspend fun deleteAllRows() {
        ledgerDao().deleteAll()
        reportDao().deleteAll()
        summaryDao().deleteAll()
        notesDao().deleteAll()
        personDao().deleteAll()
        recurringDao().deleteAll()
        goalDao().deleteAll()
        debtDao().deleteAll()
        budgetDao().deleteAll()
        categoryLinkDao().deleteAll()
        reminderDao().deleteAll()
        magicRuleDao().deleteAll()
        accountDao().deleteAll()
        categoryDao().deleteAll()
    }

    suspend fun applyAccountBalances(balances: Map<String, Long>, nowMs: Long) {
        withTransaction { accountDao().applyBalances(balances, nowMs) }
    }

    /**
     * An empty kinds set changes nothing. A partial set, or any selective reset, deletes through
     * deleteKinds. Only a non-selective reset covering every kind wipes all tables and records the
     * reset. Example: all kinds with selective false returns all kinds and true.
     */
    suspend fun resetData(
        kinds: Set<DataKind>,
        includeDefaults: Boolean,
        reason: String,
        nowMs: Long,
        selective: Boolean
    ): ResetResult {
        if (kinds.isEmpty()) return ResetResult(emptySet(), false)
        val normalized = DataKind.normalize(kinds)
        val coversAll = normalized.containsAll(DataKind.ALL)
        if (!coversAll || selective) {
            withTransaction {
                ledgerDao().deleteKinds(normalized, selective, nowMs, includeDefaults, reason)
            }
            return ResetResult(normalized, coversAll)
        }
        withTransaction {
            deleteAllRows()
            reportDao().recordReset(reason, nowMs)
        }
        return ResetResult(DataKind.ALL.toSet(), true)
    }

    /**
     * A blank person name or a zero amount returns false. The amount is passed on unsigned.
     */
    suspend fun saveDebt(debt: Debt, recordTransaction: Boolean): Any? {
        val amountMinor = abs(debt.amountMinor)
        if (!debt.personName.isBlank() && amountMinor > 0L) {
            return withTransaction { debtDao().save(debt, amountMinor, recordTransaction) }
        }
        return false
    }

    /**
     * Saves a reminder from the dates screen through LedgerSyncTask's saveReminder (trimmed title and
     * note, unsigned amount, anchor day from the due date, creation time kept, completion cleared).
     * A missing reminder, a blank title or no due date saves nothing and returns false.
     */
    suspend fun saveReminder(reminder: ReminderEntity?, nowMs: Long): Boolean {
        if (reminder == null || reminder.title.isBlank() || reminder.dueAtEpochMs <= 0L) return false
        withTransaction { LedgerSyncTask(this, reminder, nowMs, 5)() }
        return true
    }

    /** debtOpeningAmounts and categoryDeletionImpact under the names their continuations call. */
    suspend fun getOpeningDebtBalances(): Map<String, Long> = debtOpeningAmounts()

    suspend fun computeCategoryStats(categoryId: String): CategoryDeletionImpact? = categoryDeletionImpact(categoryId)

    /**
     * Keyed by each opening transaction's own id, not by its linkId, and the amount keeps its
     * stored sign.
     */
    suspend fun debtOpeningAmounts(): Map<String, Long> =
        ledgerDao().loadAllEntries()
            .filter { it.linkKind == "DEBT_OPEN" }
            .associate { it.id to it.amountMinor }

    /**
     * A full recompute: missing applied amounts are repaired as a side effect, and the totals are
     * stamped with the current time.
     */
    suspend fun rebuildAccountBalances() {
        withTransaction { applyAccountBalances(recalculateBalances(), System.currentTimeMillis()) }
    }

    suspend fun clearAllData() {
        withTransaction { deleteAllRows() }
    }

    /**
     * Returns null when the category does not exist. childCount covers direct children only, while
     * the descendant count comes from CategoryTree. A transaction counts if its primary category
     * or any of its comma-separated extra categories falls in the affected set.
     */
    suspend fun categoryDeletionImpact(categoryId: String): CategoryDeletionImpact? {
        val categories = categoryDao().getAll()
        val category = categories.firstOrNull { it.id == categoryId } ?: return null
        val descendantIds = CategoryTree.descendantIds(categoryId, categories, false)
        val affectedIds = descendantIds + categoryId
        val childCount = categories.count { it.parentCategoryId == categoryId }
        val transactionCount = ledgerDao().loadAllSnapshot().count { entry ->
            affectedIds.contains(entry.categoryId) ||
                splitIds(entry.extraCategoryIds).any { it in affectedIds }
        }
        val linkCount = categoryLinkDao().getAll().count { affectedIds.contains(it.categoryId) }
        val plannedCount = budgetDao().getAll().count { affectedIds.contains(it.categoryId) }
        val ruleCount = magicRuleDao().getAll().count { affectedIds.contains(it.categoryId) }
        val itemCount = recurringDao().getAll().count { affectedIds.contains(it.categoryId) }
        return CategoryDeletionImpact(
            category,
            childCount,
            descendantIds.size,
            transactionCount,
            linkCount,
            plannedCount,
            ruleCount,
            itemCount
        )
    }

    /**
     * The returned totals are discarded, so this only writes back missing applied amounts and
     * leaves account balances unchanged.
     */
    suspend fun repairAppliedAmounts() {
        withTransaction { recalculateBalances() }
    }

    /**
     * Account balances are not rebuilt here, so they keep their old totals until
     * rebuildAccountBalances runs.
     */
    suspend fun clearTransactions() {
        withTransaction { ledgerDao().deleteAll() }
    }

    /**
     * A blank name returns false and saves nothing.
     */
    suspend fun saveGoal(goal: GoalDraft, nowMs: Long): Boolean {
        if (goal.name.isBlank()) return false
        withTransaction { goalDao().save(goal, nowMs) }
        return true
    }

    /** Keeps an open debt's amount in line with its opening transaction. */
    suspend fun syncDebtAmount(debtId: String, entry: TransactionEntity, nowMs: Long) {
        // A missing or soft-deleted debt is left alone. The entry's unsigned amount is converted
        // into the debt's currency, and the debt is written only when the value differs. Example:
        // an entry of -5000 EUR against a EUR debt of 4000 stores 5000.
        val debt = debtDao().findDebtById(debtId) ?: return
        if (debt.deletedAtEpochMs != null) return
        val converted = CurrencyConverter.convert(abs(entry.amountMinor), entry.currency, debt.currency)
        if (converted != debt.amountMinor) {
            debtDao().update(debt.copy(amountMinor = converted, updatedAtEpochMs = nowMs))
        }
    }
}
