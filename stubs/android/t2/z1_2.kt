package t2

import androidx.compose.runtime.State
import androidx.compose.ui.platform.WindowInfo

/** compose-ui's WindowInfo under R8's name `z1_2`; `a` is its window-focused state (WindowInfoImpl's field, read through isWindowFocused). */
typealias z1_2 = WindowInfo

val WindowInfo.a: State<Boolean>
    get() = object : State<Boolean> {
        override val value: Boolean get() = isWindowFocused
    }
