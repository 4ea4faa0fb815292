/*
 * Every function and property here only forwards to an existing method or field under another
 * name, so the pull reads each remote type through the same verbs. The DTO adapters swap ids
 * before the entity builders run.
 */
package app.sync

import app.ledger.model.AccountDao
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.MagicRuleEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.remote.SupabaseAccountDto
import com.raltezo.app.data.remote.SupabaseBudgetDto
import com.raltezo.app.data.remote.SupabaseCategoryDto
import com.raltezo.app.data.remote.SupabaseHoldingDto
import com.raltezo.app.data.remote.SupabaseMagicRuleDto
import com.raltezo.app.data.remote.SupabasePlannedDto
import com.raltezo.app.data.remote.SupabaseTransactionDto

// The names SyncPullCoroutine calls the mappers, id mapping and stamps by, joined to SupabaseMappers and the entities.

fun CloudIdMapper.resolve(cloudId: String): String = toLocal(cloudId)
fun CloudIdMapper.toCloud(localId: String): String = toCloudId(localId)
/**
 * The receiver is not used; the call goes to CloudIdMapper.mapCsv with the same text and id
 * function.
 */
fun CloudIdMapper.mapCsv(csv: String, toId: (String) -> String): String = CloudIdMapper.mapCsv(csv, toId)

/**
 * The account, category, budget, planned, holding and rule adapters take a plain id function,
 * which withLocalIds applies to the DTO's ids.
 */
internal fun SupabaseAccountDto.toAccountDto(mapper: (String) -> String) = withLocalIds(mapper)
internal fun SupabaseCategoryDto.toCategoryDto(mapper: (String) -> String) = withLocalIds(mapper)
internal fun SupabaseBudgetDto.toBudgetDto(mapper: (String) -> String) = withLocalIds(mapper)
internal fun SupabasePlannedDto.toPlannedPaymentDto(mapper: (String) -> String) = withLocalIds(mapper)
internal fun SupabaseHoldingDto.toHoldingDto(mapper: (String) -> String) = withLocalIds(mapper)
internal fun SupabaseMagicRuleDto.toMagicRuleDto(mapper: (String) -> String) = withLocalIds(mapper)
/**
 * Transactions take the whole mapper instead of a function, handing it to toLocalTransaction.
 */
internal fun SupabaseTransactionDto.toTransactionDto(idMapper: CloudIdMapper) = toLocalTransaction(idMapper)

/**
 * Accounts, categories and transactions also take the stored row, null when none exists, and pass
 * it to toEntity with the fallback stamp unchanged.
 */
internal fun SupabaseAccountDto.toAccountEntity(fallbackUpdatedAt: Long, existing: AccountEntity?) = toEntity(fallbackUpdatedAt, existing)
internal fun SupabaseCategoryDto.toCategoryEntity(fallbackUpdatedAt: Long, existing: CategoryEntity?) = toEntity(fallbackUpdatedAt, existing)
internal fun SupabaseTransactionDto.toTransactionEntity(fallbackUpdatedAt: Long, existing: TransactionEntity?) = toEntity(fallbackUpdatedAt, existing)
/**
 * Budgets, holdings and rules are built from the DTO and the fallback stamp alone.
 */
internal fun SupabaseBudgetDto.toBudgetEntity(fallbackUpdatedAt: Long) = toEntity(fallbackUpdatedAt)
internal fun SupabaseHoldingDto.toHoldingEntity(fallbackUpdatedAt: Long) = toEntity(fallbackUpdatedAt)
internal fun SupabaseMagicRuleDto.toMagicRuleEntity(fallbackUpdatedAt: Long) = toEntity(fallbackUpdatedAt)

/**
 * Each entity type exposes updatedAtEpochMs under one name, so the pull reads every kind's stamp
 * the same way.
 */
val AccountEntity.updatedAt: Long get() = updatedAtEpochMs
val CategoryEntity.updatedAt: Long get() = updatedAtEpochMs
val TransactionEntity.updatedAt: Long get() = updatedAtEpochMs
val BudgetEntity.updatedAt: Long get() = updatedAtEpochMs
val PlannedPaymentEntity.updatedAt: Long get() = updatedAtEpochMs
val HoldingEntity.updatedAt: Long get() = updatedAtEpochMs
val MagicRuleEntity.updatedAt: Long get() = updatedAtEpochMs

/**
 * Batch lookup and write of accounts, forwarding to findByIds and upsertAll.
 */
suspend fun AccountDao.getByIds(ids: List<String>): List<AccountEntity> = findByIds(ids)
suspend fun AccountDao.upsert(entities: List<AccountEntity>) = upsertAll(entities)
/**
 * A rule's id read under the name the cloud mapping uses.
 */
val MagicRuleEntity.ruleId: String get() = id
