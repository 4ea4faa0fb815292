/*
 * Converts between local ledger entities and Supabase row DTOs in both directions, and remaps
 * record ids between local and cloud id spaces. Uploads through toDto stamp detailVersion 2 on
 * accounts, categories and transactions. Downloads through toEntity read detailVersion: below 1
 * means the row lacks detail columns, 2 or more means the second group of detail columns is
 * present. When a column is absent or untrusted, the matching field comes from the optional
 * existing local row. Every pulled entity is built with pendingSync false, and its timestamps go
 * through toEpochMsOrDefault with fallbackUpdatedAt as the default.
 */
package app.sync

import app.finance.AccountTypes
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.MagicRuleEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity
import app.util.toEpochMsOrDefault
import com.raltezo.app.data.remote.SupabaseAccountDto
import com.raltezo.app.data.remote.SupabaseBudgetDto
import com.raltezo.app.data.remote.SupabaseCategoryDto
import com.raltezo.app.data.remote.SupabaseHoldingDto
import com.raltezo.app.data.remote.SupabaseMagicRuleDto
import com.raltezo.app.data.remote.SupabasePlannedDto
import com.raltezo.app.data.remote.SupabaseTransactionDto
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Subtypes that SupabaseAccountDto.toEntity never accepts from the cloud, even when they equal the
 * cloud account type.
 */
internal val sharedAccountSubtypes = setOf("CARD", "SHARED")

/**
 * Detail columns grouped by table name; each table's set ends with detail_version, the field that
 * toEntity compares against 1 and 2.
 */
internal val legacyDetailColumns = mapOf(
    "accounts" to setOf("credit_limit_minor", "account_subtype", "detail_version"),
    "categories" to setOf("parent_category_id", "description", "detail_version"),
    "transactions" to setOf("category_ids_csv", "spending_purpose", "detail_version")
)

/**
 * Columns that toEntity reads from the cloud only when detailVersion is at least 2, grouped by
 * table name.
 */
internal val detailV2Columns = mapOf(
    "accounts" to setOf("opening_balance_minor", "exclude_from_stats"),
    "categories" to setOf("spending_priority"),
    "transactions" to setOf("applied_minor", "applied_transfer_minor", "link_type", "link_id"),
    "planned_payments" to setOf("anchor_day")
)

/**
 * Budget uploads carry no detail version. createdAt and updatedAt are sent as decimal
 * epoch-millisecond strings, while deletedAt is an ISO-8601 instant.
 */
internal fun BudgetEntity.toDto(userId: String): SupabaseBudgetDto {
    // One string serves as both updatedAt and clientUpdatedAt, so the toEntity functions, which
    // read clientUpdatedAt first, get back the same local timestamp.
    val updatedAtSeconds = updatedAtEpochMs.toString()
    return SupabaseBudgetDto(
        id = id,
        userId = userId,
        categoryId = categoryId,
        name = name,
        limitMinor = limitMinor,
        currency = currency,
        period = period,
        createdAt = createdAtEpochMs.toString(),
        updatedAt = updatedAtSeconds,
        clientUpdatedAt = updatedAtSeconds,
        deletedAt = deletedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() });
}

/**
 * Always sends detailVersion 2, so the cloud row claims the parent, description and
 * spendingPriority columns are filled.
 */
internal fun CategoryEntity.toDto(userId: String): SupabaseCategoryDto {
    val updatedAtSeconds = updatedAtEpochMs.toString()
    return SupabaseCategoryDto(
        id = id,
        userId = userId,
        name = name,
        kind = kind,
        iconKey = iconKey,
        colorHex = colorHex,
        parentCategoryId = parentCategoryId,
        description = description,
        spendingPriority = spendingPriority,
        detailVersion = 2,
        createdAt = createdAtEpochMs.toString(),
        updatedAt = updatedAtSeconds,
        clientUpdatedAt = updatedAtSeconds,
        deletedAt = deletedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() })
}

/**
 * Holdings carry no detail version; quantity, prices and dayChangeBps are copied unchanged.
 */
internal fun HoldingEntity.toDto(userId: String): SupabaseHoldingDto {
    val updatedAtSeconds = updatedAtEpochMs.toString()
    return SupabaseHoldingDto(
        id = id,
        userId = userId,
        symbol = symbol,
        name = name,
        assetClass = assetClass,
        exchange = exchange,
        quantity = quantity,
        avgCostMinor = avgCostMinor,
        currentPriceMinor = currentPriceMinor,
        currency = currency,
        dayChangeBps = dayChangeBps,
        createdAt = createdAtEpochMs.toString(),
        updatedAt = updatedAtSeconds,
        clientUpdatedAt = updatedAtSeconds,
        deletedAt = deletedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() });
}

/**
 * The local ruleId becomes the DTO id, and toEntity maps id back to ruleId.
 */
internal fun MagicRuleEntity.toDto(userId: String): SupabaseMagicRuleDto {
    val updatedAtSeconds = updatedAtEpochMs.toString()
    return SupabaseMagicRuleDto(
        id = ruleId,
        userId = userId,
        matchPattern = matchPattern,
        targetCategoryId = targetCategoryId,
        targetLabel = targetLabel,
        enabled = enabled,
        createdAt = createdAtEpochMs.toString(),
        updatedAt = updatedAtSeconds,
        clientUpdatedAt = updatedAtSeconds,
        deletedAt = deletedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() }
    )
}

/**
 * nextDueAt goes up as an epoch-millisecond string. anchorDay is sent as is, and the pull side
 * treats 0 or less as unset.
 */
internal fun PlannedPaymentEntity.toDto(userId: String): SupabasePlannedDto {
    val updatedAtSeconds = updatedAtEpochMs.toString()
    return SupabasePlannedDto(
        id = id,
        userId = userId,
        accountId = accountId,
        categoryId = categoryId,
        title = title,
        amountMinor = amountMinor,
        currency = currency,
        txType = txType,
        cadence = cadence,
        nextDueAt = nextDueAtEpochMs.toString(),
        autoPay = autoPay,
        anchorDay = anchorDay,
        createdAt = createdAtEpochMs.toString(),
        updatedAt = updatedAtSeconds,
        clientUpdatedAt = updatedAtSeconds,
        deletedAt = deletedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() })
}

/**
 * Works out the account type from three sources in order: a trusted cloud subtype, the local type
 * when its group matches the cloud type, and then the plain cloud type.
 */
internal fun SupabaseAccountDto.toEntity(fallbackUpdatedAt: Long, existing: AccountEntity? = null): AccountEntity {
    // Version 0 rows lack subtype and credit-limit detail, so the subtype is ignored.
    val detailMissing = detailVersion < 1
    // The cloud subtype is only trusted when it agrees with the cloud account type
    val safeSubtype = accountSubtype.takeIf {
        // Example: cloud type "X" with subtype "X" is accepted. Subtype "CARD" is always rejected
        // because it is in sharedAccountSubtypes, and a blank subtype is rejected as well.
        !detailMissing && !it.isBlank() && it !in sharedAccountSubtypes &&
            (it == accountType || AccountTypes.groupType(it) == accountType)
    }
    // Keeps a more specific local type only when AccountTypes.groupType maps it to the cloud type,
    // so the cloud can still move the account to another group.
    val safeGroup = existing?.accountType?.takeIf { AccountTypes.groupType(it) == accountType }
    // The cloud credit limit is used only when the subtype was trusted or there is no local row.
    // Otherwise the local limit is kept.
    val mergedType = safeSubtype ?: safeGroup ?: accountType
    return AccountEntity(
        id = id,
        name = name,
        institution = institution,
        accountType = mergedType,
        currency = currency,
        balanceMinor = balanceMinor,
        lastFour = lastFour,
        creditLimitMinor = if (safeSubtype == null && existing != null) existing.creditLimitMinor else creditLimitMinor,
        sourceType = sourceType,
        syncStatus = syncStatus,
        lastSyncedAtEpochMs = lastSyncedAt?.let { raw ->
            if (raw.isBlank()) return@let fallbackUpdatedAt
            // A null lastSyncedAt stays null. A blank value maps to fallbackUpdatedAt. Other
            // values are tried as an offset date-time, then as a UTC instant.
            try {
                OffsetDateTime.parse(raw).toInstant().toEpochMilli()
            } catch (e: Exception) {
                // Handles instant strings such as the ones AccountEntity.toDto writes with
                // Instant.toString, in case the offset parse fails.
                try {
                    Instant.parse(raw).toEpochMilli()
                } catch (e: Exception) {
                    // If neither parse works, the value falls back to fallbackUpdatedAt instead of
                    // failing the whole row.
                    fallbackUpdatedAt
                }
            }
        },
        createdAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, createdAt),
        updatedAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, clientUpdatedAt ?: updatedAt),
        deletedAtEpochMs = deletedAt?.let { toEpochMsOrDefault(fallbackUpdatedAt, it) },
        pendingSync = false,
        openingBalanceMinor = if (detailVersion >= 2 && openingBalanceMinor != null) openingBalanceMinor else existing?.openingBalanceMinor,
        excludeFromStats = if (detailVersion >= 2) excludeFromStats else (existing?.excludeFromStats ?: false)
    )
}

/**
 * Merges a pulled transaction with the local copy. Cloud money, category and timing fields win,
 * while note, category list, source tag and detail fields fall back to local values when the row's
 * detailVersion shows they are absent. Device-only fields such as payment app, reference id and
 * notification keys are never in the DTO, so they always come from existing, or empty or false
 * when there is none.
 */
internal fun SupabaseTransactionDto.toEntity(fallbackUpdatedAt: Long, existing: TransactionEntity? = null): TransactionEntity {
    // detailMissing gates the note split and the category CSV; detailV2Present gates the applied
    // amounts and the link fields.
    val detailMissing = detailVersion < 1
    val detailV2Present = detailVersion >= 2
    // Rows without detail carry purpose and note joined; keep the local split while it still matches
    val noteSource = if (existing != null && detailMissing &&
        joinNoteParts(existing.spendingPurpose, existing.note) == note) existing else null
    // Local applied amounts stay valid only while the money fields are unchanged
    val partialSource = if (existing != null && existing.amountMinor == amountMinor &&
        existing.currency == currency && existing.accountId == accountId &&
        existing.transferAccountId == transferAccountId && existing.txType == txType) existing else null
    // Example for the note split: local purpose "Rent" and note "May" join to "Rent • May". If the
    // cloud note equals that, the local note "May" and purpose "Rent" are kept; otherwise the note
    // is the cloud note and the purpose is empty.
    return TransactionEntity(
        id = id,
        accountId = accountId,
        transferAccountId = transferAccountId,
        categoryId = categoryId,
        categoryIdsCsv = if (!detailMissing || existing == null || existing.categoryId != categoryId) categoryIdsCsv else existing.categoryIdsCsv,
        txType = txType,
        amountMinor = amountMinor,
        currency = currency,
        convertedMinor = convertedMinor,
        convertedCurrency = convertedCurrency,
        merchant = merchant,
        note = noteSource?.note ?: note,
        labelsCsv = labelsCsv,
        sourceTag = existing?.sourceTag?.takeIf { normalizeSourceTag(it) == sourceTag } ?: sourceTag,
        autoRuleApplied = autoRuleApplied,
        occurredAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, occurredAt),
        createdAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, createdAt),
        updatedAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, clientUpdatedAt ?: updatedAt),
        deletedAtEpochMs = deletedAt?.let { toEpochMsOrDefault(fallbackUpdatedAt, it) },
        pendingSync = false,
        status = "CONFIRMED",
        spendingPurpose = if (detailMissing) (noteSource?.spendingPurpose ?: "") else spendingPurpose,
        paymentAppName = existing?.paymentAppName ?: "",
        paymentAppPackage = existing?.paymentAppPackage ?: "",
        referenceId = existing?.referenceId ?: "",
        accountHint = existing?.accountHint ?: "",
        notificationKey = existing?.notificationKey ?: "",
        notificationFingerprint = existing?.notificationFingerprint ?: "",
        originalParsedAmountMinor = existing?.originalParsedAmountMinor,
        isRefundOrReversal = existing?.isRefundOrReversal ?: false,
        appliedMinor = if (detailV2Present && appliedMinor != null) appliedMinor else partialSource?.appliedMinor,
        appliedTransferMinor = if (detailV2Present && appliedMinor != null) appliedTransferMinor else partialSource?.appliedTransferMinor,
        linkType = if (detailV2Present) linkType else (existing?.linkType ?: ""),
        linkId = if (detailV2Present) linkId else (existing?.linkId ?: "")
    )
}

/**
 * Parent and description fall back to local values only for rows without detail and with a local
 * copy. spendingPriority needs version 2, otherwise it comes from the local copy or is empty.
 */
internal fun SupabaseCategoryDto.toEntity(fallbackUpdatedAt: Long, existing: CategoryEntity? = null): CategoryEntity =
    CategoryEntity(
        id = id,
        name = name,
        kind = kind,
        iconKey = iconKey,
        colorHex = colorHex,
        parentCategoryId = if (detailVersion < 1 && existing != null) existing.parentCategoryId else parentCategoryId,
        createdAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, createdAt),
        updatedAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, clientUpdatedAt ?: updatedAt),
        deletedAtEpochMs = deletedAt?.let { toEpochMsOrDefault(fallbackUpdatedAt, it) },
        pendingSync = false,
        description = if (detailVersion < 1 && existing != null) existing.description else description,
        spendingPriority = if (detailVersion >= 2) spendingPriority else (existing?.spendingPriority ?: "")
    )

/**
 * Budgets have no local merge; every field comes from the cloud row.
 */
internal fun SupabaseBudgetDto.toEntity(fallbackUpdatedAt: Long): BudgetEntity = BudgetEntity(
    id = id,
    categoryId = categoryId,
    name = name,
    limitMinor = limitMinor,
    currency = currency,
    period = period,
    createdAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, createdAt),
    updatedAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, clientUpdatedAt ?: updatedAt),
    deletedAtEpochMs = deletedAt?.let { toEpochMsOrDefault(fallbackUpdatedAt, it) },
    pendingSync = false
)

/**
 * Holdings are rebuilt entirely from the cloud row, with the same timestamp rules as the other
 * entities.
 */
internal fun SupabaseHoldingDto.toEntity(fallbackUpdatedAt: Long): HoldingEntity = HoldingEntity(
    id = id,
    symbol = symbol,
    name = name,
    assetClass = assetClass,
    exchange = exchange,
    quantity = quantity,
    avgCostMinor = avgCostMinor,
    currentPriceMinor = currentPriceMinor,
    currency = currency,
    dayChangeBps = dayChangeBps,
    createdAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, createdAt),
    updatedAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, clientUpdatedAt ?: updatedAt),
    deletedAtEpochMs = deletedAt?.let { toEpochMsOrDefault(fallbackUpdatedAt, it) },
    pendingSync = false)

/**
 * The cloud id is stored as ruleId, mirroring MagicRuleEntity.toDto.
 */
internal fun SupabaseMagicRuleDto.toEntity(fallbackUpdatedAt: Long): MagicRuleEntity = MagicRuleEntity(
    ruleId = id,
    matchPattern = matchPattern,
    targetCategoryId = targetCategoryId,
    targetLabel = targetLabel,
    enabled = enabled,
    createdAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, createdAt),
    updatedAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, clientUpdatedAt ?: updatedAt),
    deletedAtEpochMs = deletedAt?.let { toEpochMsOrDefault(fallbackUpdatedAt, it) },
    pendingSync = false
)

/**
 * Thin alias, so callers can use the same toEntity name as the other DTOs.
 */
internal fun SupabasePlannedDto.toEntity(fallbackUpdatedAt: Long, existing: PlannedPaymentEntity? = null): PlannedPaymentEntity =
    toPlannedPaymentEntity(fallbackUpdatedAt, existing)

/**
 * nextDueAt goes through the same millisecond fallback as the audit timestamps, so a due date that
 * cannot be read becomes fallbackUpdatedAt.
 */
internal fun SupabasePlannedDto.toPlannedPaymentEntity(fallbackUpdatedAt: Long, existing: PlannedPaymentEntity?): PlannedPaymentEntity =
    PlannedPaymentEntity(
        id = id,
        accountId = accountId,
        categoryId = categoryId,
        title = title,
        amountMinor = amountMinor,
        currency = currency,
        txType = txType,
        cadence = cadence,
        nextDueAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, nextDueAt),
        autoPay = autoPay,
        createdAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, createdAt),
        updatedAtEpochMs = toEpochMsOrDefault(fallbackUpdatedAt, clientUpdatedAt ?: updatedAt),
        deletedAtEpochMs = deletedAt?.let { toEpochMsOrDefault(fallbackUpdatedAt, it) },
        pendingSync = false,
        anchorDay = if (anchorDay > 0) anchorDay else (existing?.anchorDay ?: 0))

/**
 * The full local type is sent both as accountType and as accountSubtype. On pull, a subtype equal
 * to the account type passes the trust check, so a non-shared type survives the round trip.
 */
internal fun AccountEntity.toDto(userId: String): SupabaseAccountDto {
    val updatedAtSeconds = updatedAtEpochMs.toString()
    return SupabaseAccountDto(
        id = id,
        userId = userId,
        name = name,
        institution = institution,
        accountType = accountType,
        currency = currency,
        balanceMinor = balanceMinor,
        creditLimitMinor = creditLimitMinor,
        accountSubtype = accountType,
        detailVersion = 2,
        openingBalanceMinor = openingBalanceMinor,
        excludeFromStats = excludeFromStats,
        updatedAt = updatedAtSeconds,
        lastFour = lastFour,
        sourceType = sourceType,
        syncStatus = syncStatus,
        lastSyncedAt = lastSyncedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() },
        createdAt = createdAtEpochMs.toString(),
        clientUpdatedAt = updatedAtSeconds,
        deletedAt = deletedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() }
    )
}

/**
 * occurredAt, createdAt and updatedAt go up as epoch-millisecond strings, and deletedAt as an
 * ISO-8601 instant. sourceTag is sent raw here; toSyncDto is the variant that normalizes it.
 */
internal fun TransactionEntity.toDto(userId: String): SupabaseTransactionDto {
    val occurredAtSeconds = occurredAtEpochMs.toString()
    return SupabaseTransactionDto(
        id = id,
        userId = userId,
        accountId = accountId,
        transferAccountId = transferAccountId,
        categoryId = categoryId,
        categoryIdsCsv = categoryIdsCsv,
        spendingPurpose = spendingPurpose,
        detailVersion = 2,
        appliedMinor = appliedMinor,
        appliedTransferMinor = appliedTransferMinor,
        linkType = linkType,
        linkId = linkId,
        updatedAt = updatedAtEpochMs.toString(),
        txType = txType,
        amountMinor = amountMinor,
        currency = currency,
        convertedMinor = convertedMinor,
        convertedCurrency = convertedCurrency,
        merchant = merchant,
        note = note,
        labelsCsv = labelsCsv,
        sourceTag = sourceTag,
        autoRuleApplied = autoRuleApplied,
        occurredAt = occurredAtSeconds,
        createdAt = createdAtEpochMs.toString(),
        clientUpdatedAt = updatedAtEpochMs.toString(),
        deletedAt = deletedAtEpochMs?.let { Instant.ofEpochMilli(it).toString() }
    )
}

/**
 * Replaces any tag outside the four known values with "MANUAL" before upload; the pull side
 * restores the local tag when it still normalizes to the same value.
 */
internal fun TransactionEntity.toSyncDto(userId: String): SupabaseTransactionDto = toDto(userId).copy(
    sourceTag = normalizeSourceTag(sourceTag)
)

/**
 * Only the account's own id is remapped; accounts carry no foreign-key ids here.
 */
internal fun SupabaseAccountDto.withLocalIds(mapper: (String) -> String): SupabaseAccountDto = copy(id = mapper(id))

/**
 * A null parent stays null, so root categories are never passed to the mapper.
 */
internal fun SupabaseCategoryDto.withLocalIds(mapper: (String) -> String): SupabaseCategoryDto = copy(
    id = mapper(id),
    parentCategoryId = parentCategoryId?.let(mapper)
)

/**
 * The budget id and its optional category reference go through the same mapper, so both land in
 * one id space.
 */
internal fun SupabaseBudgetDto.withLocalIds(mapper: (String) -> String): SupabaseBudgetDto = copy(
    id = mapper(id),
    categoryId = categoryId?.let(mapper)
)

internal fun SupabaseHoldingDto.withLocalIds(mapper: (String) -> String): SupabaseHoldingDto = copy(
    id = mapper(id)
)

/**
 * The rule id and its optional target category are remapped together; targetLabel stays unchanged.
 */
internal fun SupabaseMagicRuleDto.withLocalIds(mapper: (String) -> String): SupabaseMagicRuleDto = copy(
    id = mapper(id),
    targetCategoryId = targetCategoryId?.let(mapper)
)

/**
 * Planned payments reference both an account and a category; each is remapped only when present.
 */
internal fun SupabasePlannedDto.withLocalIds(mapper: (String) -> String): SupabasePlannedDto = copy(
    id = mapper(id),
    accountId = accountId?.let(mapper),
    categoryId = categoryId?.let(mapper)
)

/**
 * Shorthand for withMappedIds in the cloud-to-local direction.
 */
internal fun SupabaseTransactionDto.toLocalTransaction(idMapper: CloudIdMapper): SupabaseTransactionDto =
    withMappedIds(idMapper, true)

/**
 * toLocal picks the mapping direction for every id field, including each entry of the category
 * CSV.
 */
internal fun SupabaseTransactionDto.withMappedIds(idMapper: CloudIdMapper, toLocal: Boolean): SupabaseTransactionDto {
    // The one-id function is chosen once and reused for the id, the account, the transfer account
    // and the category fields.
    val singleMapper: (String) -> String = if (toLocal) idMapper::toLocal else idMapper::toCloud
    return copy(
        id = singleMapper(id),
        accountId = singleMapper(accountId),
        transferAccountId = transferAccountId?.let(singleMapper),
        categoryId = categoryId?.let(singleMapper),
        categoryIdsCsv = if (toLocal) {
            // The CSV is mapped with the same direction as the single ids, so the primary category
            // and the list stay consistent.
            idMapper.mapCsv(categoryIdsCsv, idMapper::toLocal)
        } else {
            idMapper.mapCsv(categoryIdsCsv, idMapper::toCloud)
        }
    )
}

/**
 * Exactly four tags pass through unchanged; anything else, including an empty string, becomes
 * "MANUAL".
 */
internal fun normalizeSourceTag(rawTag: String): String = when (rawTag) {
    "PLANNED", "IMPORT", "BANK_SYNC", "GPAY_AUTO" -> rawTag
    else -> "MANUAL"
}

/**
 * Builds the combined text that rows without detail hold in note, which the transaction pull
 * compares against the cloud note.
 */
internal fun joinNoteParts(purpose: String, note: String): String {
    val trimmedPurpose = purpose.trim()
    val trimmedNote = note.trim()
    // Empty parts are dropped before joining. ("Rent", "May") gives "Rent • May", (" Rent ", "")
    // gives "Rent", and two empty parts give an empty string.
    return listOf(
        trimmedPurpose.takeIf { it.isNotEmpty() },
        trimmedNote.takeIf { it.isNotEmpty() }
    ).filterNotNull().joinToString(" • ")
}
