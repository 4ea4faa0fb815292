package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

/** compose-ui's SoftwareKeyboardController and its CompositionLocal under the names androidx/activity/compose/b_2.kt gives them. */
typealias Keyboard = SoftwareKeyboardController

object PlatformLocals {
    @JvmField val keyboard: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}
