@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package k0

import androidx.compose.foundation.text.HandleState

/** R8's `d0_2`: compose foundation's text handle states (HandleState, internal), as constants. */
object d0_2 {
    @JvmField
    val None: HandleState = HandleState.None
}
