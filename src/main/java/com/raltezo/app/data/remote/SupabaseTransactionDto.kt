package com.raltezo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the cloud `transactions` table. Amounts are minor units; timestamps stay raw strings.
 * The detail columns (category list, purpose, applied amounts, link, detail_version) have defaults,
 * so rows written before they existed still decode.
 */
@Serializable
data class SupabaseTransactionDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("account_id") val accountId: String,
    @SerialName("transfer_account_id") val transferAccountId: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("category_ids_csv") val categoryIdsCsv: String = "",
    @SerialName("spending_purpose") val spendingPurpose: String = "",
    @SerialName("detail_version") val detailVersion: Int = 0,
    @SerialName("applied_minor") val appliedMinor: Long? = null,
    @SerialName("applied_transfer_minor") val appliedTransferMinor: Long? = null,
    @SerialName("link_type") val linkType: String = "",
    @SerialName("link_id") val linkId: String = "",
    @SerialName("tx_type") val txType: String,
    @SerialName("amount_minor") val amountMinor: Long,
    val currency: String,
    @SerialName("converted_minor") val convertedMinor: Long? = null,
    @SerialName("converted_currency") val convertedCurrency: String? = null,
    val merchant: String = "",
    val note: String = "",
    @SerialName("labels_csv") val labelsCsv: String = "",
    @SerialName("source_tag") val sourceTag: String = "MANUAL",
    @SerialName("auto_rule_applied") val autoRuleApplied: Boolean = false,
    @SerialName("occurred_at") val occurredAt: String,
    @SerialName("client_updated_at") val clientUpdatedAt: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("deleted_at") val deletedAt: String? = null,
)
