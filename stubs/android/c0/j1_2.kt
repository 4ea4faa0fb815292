@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** Bridge for R8's `c0.j1_2(weight, fill)`: foundation's `LayoutWeightElement`, the element `Modifier.weight` adds. */
fun j1_2(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)
