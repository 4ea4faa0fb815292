@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package defaults

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset

/** The invented holder R8 left for foundation's selection magnifier defaults: [spec] is its MagnifierSpringSpec. */
object OffsetDefaults {
    @JvmStatic
    val spec: SpringSpec<Offset> get() = MagnifierSpringSpec
}
