@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package e0.c_2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** `e0.c_2.a(scope)`: `Modifier.fillParentMaxWidth()` in the item's scope (see e0/c_2.kt). */
fun a(scope: LazyItemScope): Modifier = with(scope) { Modifier.fillParentMaxWidth() }
