package d5

import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * R8's names of navigation-compose's destinations as app/ui/ContentLambda.kt draws them (kinds 2 and 4): `h_2` =
 * ComposeNavigator.Destination with `u` its module-internal content, `p_2` = DialogNavigator.Destination with `v` its
 * content, both through their JVM getters; `d(...)` is a four-argument content's invoke.
 */
typealias h_2 = ComposeNavigator.Destination
typealias p_2 = DialogNavigator.Destination

@Suppress("UNCHECKED_CAST")
val ComposeNavigator.Destination.u: Function4<Any?, Any?, Any?, Any?, Any?>
    get() = javaClass.getMethod("getContent\$navigation_compose").invoke(this) as Function4<Any?, Any?, Any?, Any?, Any?>

@Suppress("UNCHECKED_CAST")
val DialogNavigator.Destination.v: Function3<Any?, Any?, Any?, Any?>
    get() = javaClass.getMethod("getContent\$navigation_compose").invoke(this) as Function3<Any?, Any?, Any?, Any?>

fun Function4<Any?, Any?, Any?, Any?, Any?>.d(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = invoke(first, second, third, fourth)
