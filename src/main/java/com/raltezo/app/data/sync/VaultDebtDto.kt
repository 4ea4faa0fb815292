/*
 * Serializable debt record, with amounts and timestamps held as Long fields and direction and
 * status as plain strings.
 */
package com.raltezo.app.data.sync

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the JSON: status falls back to ACTIVE, note and upiId
 * to empty strings.
 */
@Serializable
data class VaultDebtDto(
    val id: String,
    val personName: String,
    val direction: String,
    val totalAmountMinor: Long,
    val remainingAmountMinor: Long,
    val currency: String,
    val accountId: String? = null,
    val dueAtEpochMs: Long? = null,
    val note: String = "",
    val status: String = "ACTIVE",
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long? = null,
    val unlinkedPaidMinor: Long? = null,
    val upiId: String = "",
)
