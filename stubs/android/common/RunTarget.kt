// Stands in for: the receiver a MutatorMutex run hands to its block (tasks.BlockRunner), as
// src/main/kotlin/app/ui/CleanupDuplicateAccountsAction.kt names its type.
package common

typealias RunTarget = Any?
