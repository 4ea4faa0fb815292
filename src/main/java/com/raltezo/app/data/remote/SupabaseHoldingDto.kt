package com.raltezo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the cloud `holdings` table; prices are minor units, the day change basis points. */
@Serializable
data class SupabaseHoldingDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    val symbol: String,
    val name: String,
    @SerialName("asset_class") val assetClass: String,
    val exchange: String = "",
    val quantity: Double,
    @SerialName("avg_cost_minor") val avgCostMinor: Long,
    @SerialName("current_price_minor") val currentPriceMinor: Long,
    val currency: String,
    @SerialName("day_change_bps") val dayChangeBps: Int = 0,
    @SerialName("client_updated_at") val clientUpdatedAt: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("deleted_at") val deletedAt: String? = null,
)
