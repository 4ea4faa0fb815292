package x1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/** R8's names in compose-ui's focus package: `u_2` FocusRequester; `d_2.j(modifier, requester)` `Modifier.focusRequester`. */
typealias u_2 = FocusRequester

object d_2 {
    @JvmStatic
    fun j(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
