package e0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for foundation's `LazyListScope` as R8 left it: the lowered list DSL casts its receiver to `e0.j_2` and calls
 * `items$default` as the member `q(count, key, contentType, itemContent)`; `item$default` is the static
 * `e0.j_2.p(scope, key, content, mask)` in package `e0.j_2`.
 */
typealias j_2 = LazyListScope

fun LazyListScope.q(count: Int, key: Any?, contentType: Any?, itemContent: Any?) =
    items(count, uncheckedCast<((Int) -> Any)?>(key), uncheckedCast<(Int) -> Any?>(contentType ?: { _: Int -> null }),
        uncheckedCast<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
