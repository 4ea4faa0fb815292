package app.gesture

import androidx.compose.ui.node.TraversableNode

/**
 * Bridge for foundation's file-private `androidx.compose.foundation.GestureNode` (a TraversableNode
 * holding a GestureConnection), named `app.gesture.GestureNode` in R8's copy of
 * `traverseAncestorGestures` (app/category/PickerResultHandler.kt kind 6). `state` is the node's
 * `gestureConnection`; a node of another class fails as the library's own check does.
 */
typealias GestureNode = TraversableNode

val TraversableNode.state: Any?
    get() {
        check(javaClass.name == "androidx.compose.foundation.GestureNode") { "Node is not a GestureNode instance" }
        return javaClass.getMethod("getGestureConnection").invoke(this)
    }
