@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ac

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.geometry.Offset

/** R8's lambda group `ac.y_2` in its shape (kind, observer), kind 13: detectDragGestures' onDrag telling the TextDragObserver the drag amount. */
fun y_2(kind: Int, observer: Any?): (Any?, Any?) -> Any? = { _, amount ->
    (observer as TextDragObserver).onDrag(amount as Offset)
    Unit
}
