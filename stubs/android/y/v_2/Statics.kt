@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package y.v_2

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect

/**
 * R8's `ContentInViewNode.isMaxVisible$default(node, rect, size, offset, mask)` (app/ui/SuspendTask.kt kind 6): whether
 * [rect] is as visible as the viewport allows (a set mask bit keeps that argument's default); the node's method is
 * private, so it is called by reflection.
 */
fun Q0(node: ContentInViewNode, rect: Rect, size: Long, offset: Long, mask: Int): Boolean =
    ContentInViewNode::class.java.declaredMethods.first { it.name.startsWith("isMaxVisible") && it.name.endsWith("\$default") }
        .apply { isAccessible = true }.invoke(null, node, rect, size, offset, mask, null) as Boolean
