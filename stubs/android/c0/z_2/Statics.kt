@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package c0.z_2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

/** `c0.z_2.a`: foundation's ColumnScopeInstance (see c0/z_2.kt). */
val a: ColumnScope = ColumnScopeInstance
