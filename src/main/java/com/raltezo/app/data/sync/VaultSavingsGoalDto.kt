package com.raltezo.app.data.sync

import kotlinx.serialization.Serializable

/**
 * Serializable savings goal record stored in the sync vault, including the
 * optional [deletedAtEpochMs] and [unlinkedSavedMinor] values.
 */
@Serializable
data class VaultSavingsGoalDto(
    val id: String,
    val name: String,
    val targetAmountMinor: Long,
    val savedAmountMinor: Long = 0,
    val currency: String,
    val targetDateEpochMs: Long? = null,
    val iconKey: String = "savings",
    val colorHex: String = "#059669",
    val linkedAccountId: String? = null,
    val status: String = "ACTIVE",
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long? = null,
    val unlinkedSavedMinor: Long? = null,
)
