// Stands in for: WorkManager's network-state callback type, `(ConstraintsState) -> Unit`, the key of
// SharedNetworkCallback's request map, as app/ledger/ui/LambdaDispatcher.kt kind 5 names it.
package app.ledger.ui

typealias NetworkStateListener = (androidx.work.impl.constraints.ConstraintsState) -> Unit
