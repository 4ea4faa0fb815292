package com.raltezo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the cloud `categories` table. The detail columns (parent, description, spending priority,
 * detail_version) have defaults, so rows written before they existed still decode.
 */
@Serializable
data class SupabaseCategoryDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    val name: String,
    val kind: String,
    @SerialName("icon_key") val iconKey: String,
    @SerialName("color_hex") val colorHex: String,
    @SerialName("parent_category_id") val parentCategoryId: String? = null,
    val description: String = "",
    @SerialName("spending_priority") val spendingPriority: String = "",
    @SerialName("detail_version") val detailVersion: Int = 0,
    @SerialName("client_updated_at") val clientUpdatedAt: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("deleted_at") val deletedAt: String? = null,
)
