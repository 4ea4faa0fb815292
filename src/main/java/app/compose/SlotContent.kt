package app.compose

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast

/** The scaffold's snackbar slot ([kind] 11, the one the shell builds): the host of [hostState]'s snackbars. */
class SlotContent(val kind: Int, val hostState: SnackbarHostState) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { SnackbarHost(hostState) }

    override fun invoke(composer: Composer, changed: Int) =
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, changed)
}
