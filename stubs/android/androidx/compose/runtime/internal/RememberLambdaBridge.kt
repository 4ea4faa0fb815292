@file:JvmName("RememberLambdaBridge")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/**
 * Bridge for `rememberComposableLambda(key, tracked, block)` as lowered Kotlin calls it, with the composer passed
 * (CategorySectionItem): the Compose runtime's own function, reached through m1.l_2 (tracked is always true there).
 */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda = m1.l_2.d(key, block, composer)

/** The same with the call's changed flags, which the runtime's lowered form takes last (OverlayContentLambda). */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    m1.l_2.d(key, block, composer)
