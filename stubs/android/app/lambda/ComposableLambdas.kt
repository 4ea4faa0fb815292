package app.lambda

/** `remember(key, block, composer)`: the runtime's rememberComposableLambda (as m1.l_2.d), under ScreenContentLambda's name. */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        m1.l_2.d(key, block, composer)
}
