package app.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The item lambda LazyScopeBuilder's header slot wraps (kind 0): the slot's `LazyItemScope` content, run in the
 * item's scope with the scope's change bits, the item index unused (foundation's `item { content() }`).
 */
class LazyItemContent(val kind: Int, val content: ComposableLambda) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        content.invoke(scope, composer as Composer, (changed as Int) and 14)
}
