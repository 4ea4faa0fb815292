/*
 * Internal value pairing a Long amount in minor units with an optional marker.
 */
package app.finance

internal data class Amount(val minor: Long, val marker: String?)
