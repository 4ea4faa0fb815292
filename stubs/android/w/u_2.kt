package w

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Bridge for foundation's `BorderModifierNodeElement(width, brush, shape)` (`Modifier.border(width, brush, shape)`), whose
 * constructor takes the Dp value class (unreachable from Java): the element as a Modifier.
 */
class u_2(width: Float, brush: Brush, shape: Shape) : Modifier by Modifier.border(width.dp, brush, shape)
