package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast
import app.ui.SyncCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The two calls of app/ledger/ui/NavGraphLambda.kt that reach source-level pieces: the category delete launched as a
// SyncCoroutine, and settingsScreen (a @Composable of source) called with the lowered composer.

/** Launches [block] in this scope: the coroutine runs the SyncCoroutine with the scope as its receiver. */
fun CoroutineScope.launch(block: SyncCoroutine): Job = launch { block.run(this) }

/** settingsScreen run as a composable lambda with [composer]. */
@JvmName("settingsScreenLowered")
fun settingsScreen(vm: MainViewModel, onBack: () -> Unit, onSyncGoogle: () -> Unit, onUploadGoogle: () -> Unit, composer: Composer, changed: Int) {
    val settings: @Composable () -> Unit = { settingsScreen(vm, onBack, onSyncGoogle, onUploadGoogle) }
    uncheckedCast<(Composer, Int) -> Unit>(settings)(composer, changed)
}
