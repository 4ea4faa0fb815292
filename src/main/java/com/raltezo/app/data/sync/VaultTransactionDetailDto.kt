/*
 * Holds one transaction's detail fields as a kotlinx-serializable value, identified by id.
 */
package com.raltezo.app.data.sync

import kotlinx.serialization.Serializable

/**
 * Every field except id has a default, so decoding input that omits a field uses that default; for
 * example, originalParsedAmountMinor stays null when absent.
 */
@Serializable
data class VaultTransactionDetailDto(
    val id: String,
    val reviewStatus: String = "CONFIRMED",
    val paymentAppName: String = "",
    val paymentAppPackage: String = "",
    val referenceId: String = "",
    val accountHint: String = "",
    val notificationKey: String = "",
    val notificationFingerprint: String = "",
    val originalParsedAmountMinor: Long? = null,
    val isRefundOrReversal: Boolean = false
)
