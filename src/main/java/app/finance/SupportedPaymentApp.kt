/*
 * Describes a payment app by package name, display name, source tag and an optional bank hint.
 */
package app.finance

internal data class SupportedPaymentApp(
    val packageName: String,
    val displayName: String,
    val remoteSourceTag: String,
    val bankHint: String? = null,
)
