/*
 * Describes one account record as read from or written to a Supabase table, with each SerialName
 * binding a snake_case column to a property. Properties that have defaults may be absent from
 * incoming JSON; all others are required, so decoding throws if any is missing.
 */
package com.raltezo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamp columns stay plain strings with no date parsing here; nullable ones such as deletedAt
 * become null when absent.
 */
@Serializable
data class SupabaseAccountDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    val name: String,
    val institution: String = "",
    @SerialName("account_type") val accountType: String,
    val currency: String,
    @SerialName("balance_minor") val balanceMinor: Long,
    @SerialName("credit_limit_minor") val creditLimitMinor: Long = 0,
    @SerialName("account_subtype") val accountSubtype: String = "",
    @SerialName("detail_version") val detailVersion: Int = 0,
    @SerialName("opening_balance_minor") val openingBalanceMinor: Long? = null,
    @SerialName("exclude_from_stats") val excludeFromStats: Boolean = false,
    @SerialName("client_updated_at") val clientUpdatedAt: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
    @SerialName("last_four") val lastFour: String = "",
    @SerialName("source_type") val sourceType: String = "MANUAL",
    @SerialName("sync_status") val syncStatus: String = "OK",
    @SerialName("last_synced_at") val lastSyncedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("deleted_at") val deletedAt: String? = null,
)
