/*
 * Defines a serializable shopping item record whose properties map to JSON keys of the same names
 * through explicit SerialName annotations.
 */
package com.raltezo.app.data.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent optional keys decode to defaults, such as a null quantityValue, zero estimatedPriceMinor
 * and unchecked state, while missing created or updated timestamps make decoding fail.
 */
@Serializable
data class VaultShoppingItemDto(
    @SerialName("id") val id: String,
    @SerialName("listId") val listId: String,
    @SerialName("name") val name: String,
    @SerialName("quantityLabel") val quantityLabel: String = "",
    @SerialName("quantityValue") val quantityValue: Double? = null,
    @SerialName("quantityUnit") val quantityUnit: String = "",
    @SerialName("estimatedPriceMinor") val estimatedPriceMinor: Long = 0,
    @SerialName("checked") val checked: Boolean = false,
    @SerialName("createdAtEpochMs") val createdAtEpochMs: Long,
    @SerialName("updatedAtEpochMs") val updatedAtEpochMs: Long,
    @SerialName("deletedAtEpochMs") val deletedAtEpochMs: Long? = null
)
