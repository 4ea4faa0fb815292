// Stands in for: the receiver a MutatorMutex run hands to its block (tasks.BlockRunner), as
// app/ui/CleanupDuplicateAccountsAction.kt names its type.
package common

typealias RunTarget = Any?
