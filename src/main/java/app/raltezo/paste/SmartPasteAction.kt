package app.raltezo.paste

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The drawer's "Smart paste" entry: closes the drawer and opens the smart paste sheet. */
class SmartPasteAction(
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val sheetVisible: MutableState<in Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.close() }
        sheetVisible.value = true
    }
}
