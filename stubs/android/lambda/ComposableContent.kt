package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Invented names of the Compose runtime's ComposableLambda and `rememberComposableLambda(key, true, block)` (`ComposableContents.remember`). */
typealias ComposableContent = ComposableLambda

object ComposableContents {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = m1.l_2.d(key, block, composer)
}

/** The same `rememberComposableLambda(key, true, block)` under app/category/ButtonRowLambda.java's name (`ComposableLambdas.create`). */
object ComposableLambdas {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = m1.l_2.d(key, block, composer)
}
