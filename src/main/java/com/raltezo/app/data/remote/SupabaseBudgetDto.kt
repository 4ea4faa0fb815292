package com.raltezo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the cloud `budgets` table; a null category is a budget over all spending. */
@Serializable
data class SupabaseBudgetDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("category_id") val categoryId: String? = null,
    val name: String,
    @SerialName("limit_minor") val limitMinor: Long,
    val currency: String,
    val period: String,
    @SerialName("client_updated_at") val clientUpdatedAt: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("deleted_at") val deletedAt: String? = null,
)
