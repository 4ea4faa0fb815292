@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package c5

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

/**
 * Navigation's Navigator as R8 left it (`b0_2`, app/ui/CallbackSwitch.kt kind 7, the entries a navigator maps when
 * it navigates): `b()` its (protected) NavigatorState, by reflection, `c(destination)` navigate with R8's other
 * arguments dropped; NavigatorState's `b(destination, args)` createBackStackEntry; NavDestination's `c(args)`
 * addInDefaultArgs; `e` NavBackStackEntryState.
 */
typealias b0_2 = Navigator<*>
typealias e = androidx.navigation.NavBackStackEntryState

fun Navigator<*>.b(): NavigatorState =
    Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState

fun Navigator<*>.c(destination: NavDestination): NavDestination? =
    (this as Navigator<NavDestination>).navigate(destination, null, null, null)

fun NavigatorState.b(destination: NavDestination, args: Bundle?): NavBackStackEntry = createBackStackEntry(destination, args)

fun NavDestination.c(args: Bundle?): Bundle? = addInDefaultArgs(args)
