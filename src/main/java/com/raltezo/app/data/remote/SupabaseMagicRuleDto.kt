package com.raltezo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the cloud `magic_rules` table: text pattern to category and label. */
@Serializable
data class SupabaseMagicRuleDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("match_pattern") val matchPattern: String,
    @SerialName("target_category_id") val targetCategoryId: String? = null,
    @SerialName("target_label") val targetLabel: String = "",
    val enabled: Boolean = true,
    @SerialName("client_updated_at") val clientUpdatedAt: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("deleted_at") val deletedAt: String? = null,
)
