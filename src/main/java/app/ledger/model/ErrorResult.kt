/*
 * SaveResult variant carrying a message, printed as Error(message=…).
 */
package app.ledger.model

data class ErrorResult(val message: String) : SaveResult() {
    override fun toString(): String = "Error(message=$message)"
}
