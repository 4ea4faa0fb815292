package d5

import androidx.compose.runtime.DisposableEffectResult

/**
 * Bridges for navigation-compose as R8 left it: `i_2` ComposeNavigator; `b0_2()` NavHost's empty `onDispose` result
 * of the lifecycle-owner effect (the library's own anonymous class, reached by its binary name).
 */
typealias i_2 = androidx.navigation.compose.ComposeNavigator

fun b0_2(): DisposableEffectResult =
    Class.forName("androidx.navigation.compose.NavHostKt\$NavHost\$lambda\$19\$0\$\$inlined\$onDispose\$1")
        .declaredConstructors.single().newInstance() as DisposableEffectResult
