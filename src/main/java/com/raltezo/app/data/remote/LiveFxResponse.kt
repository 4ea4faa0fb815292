package com.raltezo.app.data.remote

import kotlinx.serialization.Serializable

/** Exchange rates returned by the live rates endpoint. */
@Serializable
data class LiveFxResponse(
    val base: String = "USD",
    val date: String = "",
    val source: String = "frankfurter",
    val rates: Map<String, Double> = emptyMap(),
)
