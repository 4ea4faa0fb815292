package c0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Bridge for R8's `new c0.v1_2(start, top, end, bottom)`: foundation's PaddingValues(start, top, end, bottom) in dp (PaddingValuesImpl). */
class v1_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
