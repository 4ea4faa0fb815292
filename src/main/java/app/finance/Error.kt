/*
 * Variant of ImportBatch that carries only an error message string.
 */
package app.finance

data class Error(val message: String) : ImportBatch()
