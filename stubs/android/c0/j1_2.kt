@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** R8's `c0.j1_2(weight, fill)`: foundation-layout's internal `LayoutWeightElement`, i.e. `Modifier.weight(weight, fill)` in a row. */
fun j1_2(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)
