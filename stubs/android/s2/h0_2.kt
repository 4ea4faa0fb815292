@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package s2

import androidx.compose.ui.node.LayoutNodeDrawScope

/** R8's `s2.h0_2`: compose-ui's `LayoutNodeDrawScope` (a ContentDrawScope); `b()` is drawContent. */
typealias h0_2 = LayoutNodeDrawScope

fun LayoutNodeDrawScope.b() = drawContent()
