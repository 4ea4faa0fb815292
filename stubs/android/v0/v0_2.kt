package v0

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * R8's lambda `v0_2(density, magnifierSize, kind)` of foundation's text-field magnifier: its platformMagnifier, which
 * turns the magnifier's center (a `() -> Offset`) into `Modifier.magnifier`, storing the shown size in pixels.
 */
class v0_2(private val density: Density, private val size: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Any?) -> Any? {
    override fun invoke(center: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val sourceCenter = center as () -> Offset
        return Modifier.magnifier(
            sourceCenter = { sourceCenter() },
            onSizeChanged = { dpSize ->
                size.value = with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
            },
        )
    }
}
