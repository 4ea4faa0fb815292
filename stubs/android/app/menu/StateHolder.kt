package app.menu

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Deferred

/**
 * foundation's text context menu (BasicTextContextMenuProvider, internal to it) under the invented names
 * app/ui/LedgerSyncCoroutine.kt (variant 6) uses: `StateHolder` the provider's open-session state `current`,
 * `ValueSource` an open menu session, whose `result` completes when it closes; `ActionProvider` the menu's data provider.
 */
class StateHolder {
    val current: MutableState<Any?> = mutableStateOf(null)
}

typealias ActionProvider = TextContextMenuDataProvider

interface ValueSource {
    val result: Deferred<Unit>
}
