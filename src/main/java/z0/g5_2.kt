package z0

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The menu button of the drawer's screens; [kind] tells the screens apart, each opens the navigation
 * drawer from [scope].
 */
class g5_2(val scope: CoroutineScope, val drawerState: DrawerState, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.open() }
    }
}
