package com.raltezo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the cloud `planned_payments` table. anchor_day defaults to 0, which the mapper reads as
 * absent.
 */
@Serializable
data class SupabasePlannedDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("account_id") val accountId: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    val title: String,
    @SerialName("amount_minor") val amountMinor: Long,
    val currency: String,
    @SerialName("tx_type") val txType: String,
    val cadence: String,
    @SerialName("next_due_at") val nextDueAt: String,
    @SerialName("auto_pay") val autoPay: Boolean = false,
    @SerialName("anchor_day") val anchorDay: Int = 0,
    @SerialName("client_updated_at") val clientUpdatedAt: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("deleted_at") val deletedAt: String? = null,
)
