/*
 * Defines a serializable shopping list record with each property bound to an explicit JSON key of
 * the same name.
 */
package com.raltezo.app.data.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, title and the created and updated timestamps are required; other keys fall back to null
 * or, for lastConvertedSignature, an empty string.
 */
@Serializable
data class VaultShoppingListDto(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String,
    @SerialName("defaultCategoryId") val defaultCategoryId: String? = null,
    @SerialName("lastConvertedTxId") val lastConvertedTxId: String? = null,
    @SerialName("lastConvertedSignature") val lastConvertedSignature: String = "",
    @SerialName("createdAtEpochMs") val createdAtEpochMs: Long,
    @SerialName("updatedAtEpochMs") val updatedAtEpochMs: Long,
    @SerialName("deletedAtEpochMs") val deletedAtEpochMs: Long? = null
)
