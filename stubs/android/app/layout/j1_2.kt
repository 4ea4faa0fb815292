package app.layout

import androidx.compose.ui.Modifier

/** The invented-package name of the bridge `c0.j1_2(weight, fill)`: foundation's LayoutWeightElement. */
fun j1_2(weight: Float, fill: Boolean): Modifier = c0.j1_2(weight, fill)
