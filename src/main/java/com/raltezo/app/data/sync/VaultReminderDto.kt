package com.raltezo.app.data.sync

import kotlinx.serialization.Serializable

/**
 * Serializable reminder record stored in the sync vault. Fields with defaults
 * are omitted from the encoded form when they hold their default value.
 */
@Serializable
data class VaultReminderDto(
    val id: String,
    val title: String,
    val kind: String = "OTHER",
    val dueAtEpochMs: Long,
    val repeat: String = "NONE",
    val anchorDay: Int = 0,
    val amountMinor: Long = 0,
    val currency: String,
    val accountId: String? = null,
    val note: String = "",
    val remindDaysBefore: Int = 3,
    val completedAtEpochMs: Long? = null,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
)
