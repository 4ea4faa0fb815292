/*
 * Merges one pull of remote rows into the local database, one table at a time in a fixed order:
 * accounts, categories, transactions, budgets, planned payments, holdings and magic rules. Each
 * table follows the same path. Every raw row feeds the clock snapshot, rows are mapped to local
 * models and deduplicated by id, and existing local rows are fetched in chunks. Rows that exist
 * locally are skipped unless the remote copy is newer, and the survivors are upserted. The number
 * written per table is added to the shared countRefInit. The pass ends by clearing stale opening
 * balances and recomputing summaries and balances from a snapshot taken before any write.
 */
package app.sync

import app.ledger.model.isDefaultCategory
import app.ledger.model.isDefaultWallet
import com.raltezo.app.data.remote.SupabaseAccountDto
import com.raltezo.app.data.remote.SupabaseBudgetDto
import com.raltezo.app.data.remote.SupabaseCategoryDto
import com.raltezo.app.data.remote.SupabaseHoldingDto
import com.raltezo.app.data.remote.SupabaseMagicRuleDto
import com.raltezo.app.data.remote.SupabasePlannedDto
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.data.remote.SupabaseTransactionDto
import com.raltezo.app.data.sync.SyncEngine
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.w_2
import com.raltezo.app.data.local.plannedPaymentDao
import com.raltezo.app.data.local.holdingDao
import com.raltezo.app.data.local.magicRuleDao
import com.raltezo.app.data.local.getByIds
import com.raltezo.app.data.local.upsert

/** Applies pulled Supabase table pages to the local database and counts the rows written. */
internal class SyncPullCoroutine(
    private val syncer: SyncEngine,
    private val forceSnapshot: Boolean,
    private val accountsPage: SupabaseSyncClient.TablePage<SupabaseAccountDto>,
    private val countRefInit: Ref.IntRef,
    private val categoriesPage: SupabaseSyncClient.TablePage<SupabaseCategoryDto>,
    private val transactionsPage: SupabaseSyncClient.TablePage<SupabaseTransactionDto>,
    private val budgetsPage: SupabaseSyncClient.TablePage<SupabaseBudgetDto>,
    private val plannedPage: SupabaseSyncClient.TablePage<SupabasePlannedDto>,
    private val holdingsPage: SupabaseSyncClient.TablePage<SupabaseHoldingDto>,
    private val magicRulesPage: SupabaseSyncClient.TablePage<SupabaseMagicRuleDto>,
    private val sinceMillis: Long,
    private val clockSnapshotA: w_2,
    private val clockSnapshotB: w_2,
    private val cloudIds: CloudIdMapper,
) {
    /**
     * Runs the whole pull in sequence, so the pre-pull balance snapshot and used-account set are
     * taken before any upsert and the summary and balance rebuild runs after the last one.
     */
    suspend fun run() {
        val db = syncer.database
        db.pullStep()
        db.preparePull()
        // Captured before any table is written, so recalculateBalances at the end compares against
        // the state the pull started from.
        val balanceSnapshot = db.loadBalanceSnapshot()
        // Loaded only when forceSnapshot is set, because only the account default-wallet override
        // reads it; otherwise the empty set is never consulted.
        val usedAccountIds = if (forceSnapshot) syncer.loadUsedAccountIds() else emptySet()
        // Collects ids of written accounts whose remote opening balance is null, for the cleanup
        // after all tables are applied.
        val remoteAccountIds = mutableSetOf<String>()
        // Per-account adjustments keyed by account id; an account with no entry is treated as an
        // adjustment of 0.
        val balanceAdjustments = syncer.loadBalanceAdjustments()

        for (dto in accountsPage.rows) {
            // Every raw row is tracked, including duplicates and rows later skipped as older, so
            // the clock snapshot sees the full page.
            SyncEngine.trackClockSnapshot(clockSnapshotA, clockSnapshotB, dto.updatedAt, dto.serverUpdatedAt)
        }
        // The block yields the number of account rows written, which is added to the running count
        // shared through the IntRef rather than replacing it.
        countRefInit.element += run accounts@{
            val localModels = accountsPage.rows
                .map { dto -> dto.toAccountDto { cloudIds.resolve(it) } }
            // An empty page returns 0 before any database lookup or upsert.
            if (localModels.isEmpty()) return@accounts 0
            // Keep the newest copy of each row, then look up the local rows in chunks of 400 ids.
            val deduped = localModels
                .groupBy { it.id }
                .values
                .map { rows ->
                    rows.maxBy { SyncEngine.pickNewerTimestamp(sinceMillis, it.clientUpdatedAt, it.updatedAt) }
                }
            // For example, 950 distinct ids become chunks of 400, 400 and 150, so getByIds is
            // called three times and the results are concatenated.
            val localAccounts = deduped.map { it.id }.chunked(400).flatMap { chunk -> db.accountDao().getByIds(chunk) }
            val localAccountsById = localAccounts.associateBy { it.id }
            val accounts = deduped
                .mapNotNull { dto ->
                    val local = localAccountsById[dto.id]
                    // A row is skipped only when it exists locally, the remote copy is not newer,
                    // and the forceSnapshot default-wallet override does not apply; rows missing
                    // locally are always written.
                    if (local != null &&
                        !(forceSnapshot && local.isDefaultWallet(local.id in usedAccountIds)) &&
                        !syncer.isRemoteNewer(local.pendingSync, local.updatedAt,
                            SyncEngine.pickNewerTimestamp(sinceMillis, dto.clientUpdatedAt, dto.updatedAt))
                    )
                        return@mapNotNull null
                    // Added only for rows that pass the skip check, so accounts left unchanged
                    // locally are never cleared later.
                    if (dto.openingBalanceMinor == null) remoteAccountIds += dto.id
                    // The local row, or null, is passed in so the conversion can take it into
                    // account.
                    var entity = dto.toAccountEntity(sinceMillis, local)
                    val localOpening = local?.openingBalanceMinor
                    // A missing entry counts as 0, which disables the correction below.
                    val adjustment = balanceAdjustments[dto.id] ?: 0L
                    // The remote value already contains a pending local adjustment: keep the local opening balance.
                    if (localOpening != null && adjustment != 0L &&
                        entity.openingBalanceMinor == localOpening + adjustment
                    ) {
                        // Example: with a local opening of 10000 and an adjustment of 500, a
                        // remote value of 10500 keeps 10000 and flags the row pendingSync with
                        // updatedAt set to sinceMillis.
                        entity = entity.copy(
                            updatedAt = sinceMillis,
                            pendingSync = true,
                            openingBalanceMinor = localOpening,
                        )
                    }
                    entity
                }
            // Upsert is skipped when every row was filtered out, and the count returned is the
            // number of entities written, not the page size.
            if (accounts.isNotEmpty()) db.accountDao().upsert(accounts)
            accounts.size
        }

        for (dto in categoriesPage.rows) {
            SyncEngine.trackClockSnapshot(clockSnapshotA, clockSnapshotB, dto.updatedAt, dto.serverUpdatedAt)
        }
        // Same flow as accounts, without the opening-balance handling.
        countRefInit.element += run categories@{
            val localModels = categoriesPage.rows
                .map { dto -> dto.toCategoryDto { cloudIds.resolve(it) } }
            if (localModels.isEmpty()) return@categories 0
            val deduped = localModels
                .groupBy { it.id }
                .values
                .map { rows ->
                    rows.maxBy { SyncEngine.pickNewerTimestamp(sinceMillis, it.clientUpdatedAt, it.updatedAt) }
                }
            val localCategories = deduped.map { it.id }.chunked(400).flatMap { chunk -> db.categoryDao().getByIds(chunk) }
            val localCatById = localCategories.associateBy { it.id }
            val categories = deduped
                .mapNotNull { dto ->
                    val local = localCatById[dto.id]
                    // Under forceSnapshot, a local row for which isDefaultCategory is true is
                    // overwritten even when the remote copy is not newer.
                    if (local != null &&
                        !(forceSnapshot && local.isDefaultCategory()) &&
                        !syncer.isRemoteNewer(local.pendingSync, local.updatedAt,
                            SyncEngine.pickNewerTimestamp(sinceMillis, dto.clientUpdatedAt, dto.updatedAt))
                    )
                        return@mapNotNull null
                    dto.toCategoryEntity(sinceMillis, local)
                }
            if (categories.isNotEmpty()) db.categoryDao().upsert(categories)
            categories.size
        }

        for (dto in transactionsPage.rows) {
            SyncEngine.trackClockSnapshot(clockSnapshotA, clockSnapshotB, dto.updatedAt, dto.serverUpdatedAt)
        }
        countRefInit.element += run transactions@{
            // Transaction rows take the whole cloudIds mapper rather than a resolve lambda.
            val localModels = transactionsPage.rows
                .map { dto -> dto.toTransactionDto(cloudIds) }
            if (localModels.isEmpty()) return@transactions 0
            val deduped = localModels
                .groupBy { it.id }
                .values
                .map { rows ->
                    rows.maxBy { SyncEngine.pickNewerTimestamp(sinceMillis, it.clientUpdatedAt, it.updatedAt) }
                }
            val localTx = deduped.map { it.id }.chunked(400).flatMap { chunk -> db.transactionDao().getByIds(chunk) }
            val localTxById = localTx.associateBy { it.id }
            val transactions = deduped
                .mapNotNull { dto ->
                    val local = localTxById[dto.id]
                    // No default-row override here, so an existing transaction is replaced only
                    // when isRemoteNewer is true.
                    if (local != null && !syncer.isRemoteNewer(local.pendingSync, local.updatedAt,
                            SyncEngine.pickNewerTimestamp(sinceMillis, dto.clientUpdatedAt, dto.updatedAt))
                    )
                        return@mapNotNull null
                    dto.toTransactionEntity(sinceMillis, local)
                }
            if (transactions.isNotEmpty()) db.transactionDao().upsert(transactions)
            transactions.size
        }

        for (dto in budgetsPage.rows) {
            SyncEngine.trackClockSnapshot(clockSnapshotA, clockSnapshotB, dto.updatedAt, dto.serverUpdatedAt)
        }
        countRefInit.element += run budgets@{
            val localModels = budgetsPage.rows
                .map { dto -> dto.toBudgetDto { cloudIds.resolve(it) } }
            if (localModels.isEmpty()) return@budgets 0
            val deduped = localModels
                .groupBy { it.id }
                .values
                .map { rows ->
                    rows.maxBy { SyncEngine.pickNewerTimestamp(sinceMillis, it.clientUpdatedAt, it.updatedAt) }
                }
            // Existing budget rows are looked up through creditDao, while the write below goes
            // through budgetDao.
            val localBudgets = deduped.map { it.id }.chunked(400).flatMap { chunk -> db.creditDao().getByIds(chunk) }
            val localBudgetsById = localBudgets.associateBy { it.id }
            val budgets = deduped
                .mapNotNull { dto ->
                    val local = localBudgetsById[dto.id]
                    if (local != null && !syncer.isRemoteNewer(local.pendingSync, local.updatedAt,
                            SyncEngine.pickNewerTimestamp(sinceMillis, dto.clientUpdatedAt, dto.updatedAt))
                    )
                        return@mapNotNull null
                    // The budget entity is built from the DTO and sinceMillis alone; the local row
                    // only decides whether to skip.
                    dto.toBudgetEntity(sinceMillis)
                }
            if (budgets.isNotEmpty()) db.budgetDao().upsert(budgets)
            budgets.size
        }

        for (dto in plannedPage.rows) {
            SyncEngine.trackClockSnapshot(clockSnapshotA, clockSnapshotB, dto.updatedAt, dto.serverUpdatedAt)
        }
        countRefInit.element += run planned@{
            val localModels = plannedPage.rows
                .map { dto -> dto.toPlannedPaymentDto { cloudIds.resolve(it) } }
            if (localModels.isEmpty()) return@planned 0
            val deduped = localModels
                .groupBy { it.id }
                .values
                .map { rows ->
                    rows.maxBy { SyncEngine.pickNewerTimestamp(sinceMillis, it.clientUpdatedAt, it.updatedAt) }
                }
            val localPlanned = deduped.map { it.id }.chunked(400).flatMap { chunk -> db.plannedPaymentDao().getByIds(chunk) }
            val localPlannedById = localPlanned.associateBy { it.id }
            val planned = deduped
                .mapNotNull { dto ->
                    val local = localPlannedById[dto.id]
                    if (local != null && !syncer.isRemoteNewer(local.pendingSync, local.updatedAt,
                            SyncEngine.pickNewerTimestamp(sinceMillis, dto.clientUpdatedAt, dto.updatedAt))
                    )
                        return@mapNotNull null
                    // Like accounts, categories and transactions, the planned-payment conversion
                    // receives the local row or null.
                    dto.toPlannedPaymentEntity(sinceMillis, local)
                }
            if (planned.isNotEmpty()) db.plannedPaymentDao().upsert(planned)
            planned.size
        }

        for (dto in holdingsPage.rows) {
            SyncEngine.trackClockSnapshot(clockSnapshotA, clockSnapshotB, dto.updatedAt, dto.serverUpdatedAt)
        }
        countRefInit.element += run holdings@{
            val localModels = holdingsPage.rows
                .map { dto -> dto.toHoldingDto { cloudIds.resolve(it) } }
            if (localModels.isEmpty()) return@holdings 0
            val deduped = localModels
                .groupBy { it.id }
                .values
                .map { rows ->
                    rows.maxBy { SyncEngine.pickNewerTimestamp(sinceMillis, it.clientUpdatedAt, it.updatedAt) }
                }
            val localHoldings = deduped.map { it.id }.chunked(400).flatMap { chunk -> db.holdingDao().getByIds(chunk) }
            val localHoldingsById = localHoldings.associateBy { it.id }
            val holdings = deduped
                .mapNotNull { dto ->
                    val local = localHoldingsById[dto.id]
                    if (local != null && !syncer.isRemoteNewer(local.pendingSync, local.updatedAt,
                            SyncEngine.pickNewerTimestamp(sinceMillis, dto.clientUpdatedAt, dto.updatedAt))
                    )
                        return@mapNotNull null
                    // As with budgets, the holding entity is built without the local row.
                    dto.toHoldingEntity(sinceMillis)
                }
            if (holdings.isNotEmpty()) db.holdingDao().upsert(holdings)
            holdings.size
        }

        for (dto in magicRulesPage.rows) {
            SyncEngine.trackClockSnapshot(clockSnapshotA, clockSnapshotB, dto.updatedAt, dto.serverUpdatedAt)
        }
        countRefInit.element += run magicRules@{
            val localModels = magicRulesPage.rows
                .map { dto -> dto.toMagicRuleDto { cloudIds.resolve(it) } }
            if (localModels.isEmpty()) return@magicRules 0
            val deduped = localModels
                .groupBy { it.id }
                .values
                .map { rows ->
                    rows.maxBy { SyncEngine.pickNewerTimestamp(sinceMillis, it.clientUpdatedAt, it.updatedAt) }
                }
            val localRules = deduped.map { it.id }.chunked(400).flatMap { chunk -> db.magicRuleDao().getByIds(chunk) }
            val localRulesById = localRules.associateBy { it.id }
            val rules = deduped
                .mapNotNull { dto ->
                    val local = localRulesById[dto.id]
                    if (local != null && !syncer.isRemoteNewer(local.pendingSync, local.updatedAt,
                            SyncEngine.pickNewerTimestamp(sinceMillis, dto.clientUpdatedAt, dto.updatedAt))
                    )
                        return@mapNotNull null
                    // Magic rules are the last table applied, so their count is the final addition
                    // to countRefInit before cleanup.
                    dto.toMagicRuleEntity(sinceMillis)
                }
            if (rules.isNotEmpty()) db.magicRuleDao().upsert(rules)
            rules.size
        }

        // Accounts pulled without an opening balance that are not in use lose their local opening balance.
        val usedAfterPull = syncer.loadUsedAccountIds()
        // Reloaded after every table is written, so pulled transactions count toward an account
        // being in use.
        val staleOpeningIds = remoteAccountIds.filter { it !in usedAfterPull }
        if (staleOpeningIds.isNotEmpty()) {
            // Each stale account is read back and rewritten with only openingBalanceMinor cleared;
            // these writes are not added to countRefInit.
            db.accountDao().upsert(
                db.accountDao().getByIds(staleOpeningIds.toList()).map { it.copy(openingBalanceMinor = null) }
            )
        }

        // Runs once more after all upserts, before the summary and balance rebuild.
        db.pullStep()
        db.rebuildSummaries()
        // Uses the snapshot from before the first write together with sinceMillis.
        db.recalculateBalances(balanceSnapshot, sinceMillis)
        // Called last, after balances are recalculated.
        db.finishPull()
    }
}
