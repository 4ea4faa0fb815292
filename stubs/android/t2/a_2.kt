package t2

import androidx.compose.ui.platform.AbstractComposeView

/** R8's `t2.a_2`: compose-ui's AbstractComposeView; `e()` its disposeComposition (app/menu/ViewAttachListener.kt kind 2). */
typealias a_2 = AbstractComposeView

fun AbstractComposeView.e() = disposeComposition()
