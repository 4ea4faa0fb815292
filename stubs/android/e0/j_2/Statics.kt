@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package e0.j_2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.raltezo.ui.uncheckedCast

/** `e0.j_2.p(scope, key, content, mask)`: `item(key, contentType = null, content)`; mask bit 0 means the key was left out (see e0/j_2.kt). */
fun p(scope: LazyListScope, key: Any?, content: Any?, mask: Int) =
    scope.item(if (mask and 1 != 0) null else key, null, uncheckedCast<@Composable LazyItemScope.() -> Unit>(content))
