@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package c0.c2_2

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** `c0.c2_2.a(w)`: `Modifier.weight(w)` on foundation's RowScopeInstance (see c0/c2_2.kt). */
fun a(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight) }

/** The same with a Long weight (the safe-to-spend bar's segments weigh their amounts). */
fun a(weight: Long): Modifier = a(weight.toFloat())
