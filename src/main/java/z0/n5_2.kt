package z0

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** R8's suspend lambda on a drawer's state, launched by StateUpdateAction once closing is confirmed: closes the drawer. */
class n5_2(private val state: DrawerState, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.close()
}
