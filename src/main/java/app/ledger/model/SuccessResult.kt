/*
 * SaveResult variant carrying a CategoryEntity, printed as Success(category=…).
 */
package app.ledger.model

data class SuccessResult(val category: CategoryEntity) : SaveResult() {
    override fun toString(): String = "Success(category=$category)"
}
