@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

/** compose-ui's `BlendModeColorFilter(color, blendMode)` (ColorFilter.tint) with R8's packed colour and blend-mode value. */
fun m_2(color: Long, blendMode: Int) = BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode))
