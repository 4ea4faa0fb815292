// Stands in for: foundation's MutatorMutex as app/ui/CleanupDuplicateAccountsAction.kt names it:
// `run(target, block)` is mutateWith(target, Default priority, block); `common.RunTarget` is the receiver handed in.
package tasks

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex

typealias BlockRunner = MutatorMutex

suspend fun MutatorMutex.run(target: Any?, block: suspend (Any?) -> Any?): Any? =
    mutateWith(target, MutatePriority.Default) { block(this) }
