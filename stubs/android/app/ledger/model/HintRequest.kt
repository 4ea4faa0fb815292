// Stands in for: material3's tooltip "cancellable show" lambda (the tooltip stays shown until it is cancelled),
// as app/ui/CleanupDuplicateAccountsAction.kt names its type.
package app.ledger.model

typealias HintRequest = suspend () -> Unit
