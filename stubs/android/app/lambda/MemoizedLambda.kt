package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The invented name of the runtime's rememberComposableLambda(key, tracked = true, block) (`m1.l_2.d`). */
object MemoizedLambda {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = m1.l_2.d(key, block, composer)
}
