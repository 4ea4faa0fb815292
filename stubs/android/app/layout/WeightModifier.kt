@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** The listed rows' invented name for foundation's `LayoutWeightElement(weight, fill)`, the element `Modifier.weight` adds. */
fun WeightModifier(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)
