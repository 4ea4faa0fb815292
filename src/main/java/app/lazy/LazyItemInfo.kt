package app.lazy

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

/** One measured lazy-list item as [LazyLayoutMeasurer.measureItem] builds it. */
class LazyItemInfo(
    val index: Int, val placeables: List<Placeable>, val reverse: Boolean, val horizontalAlignment: Alignment.Horizontal?,
    val verticalAlignment: Alignment.Vertical?, val layoutDirection: LayoutDirection, val measureState: Int, val mainAxisSize: Int,
    val spacing: Int, val crossAxisSize: Long, val key: Any, val contentType: Any?, val animator: Any,
    val constraints: Long,
)
