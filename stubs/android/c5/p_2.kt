@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package c5

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation.internal.NavDestinationImpl

/**
 * Bridges for navigation-runtime types as R8 left them (SwitchLambda tags 8 and 11, the deep-link navigate options
 * and NavHost's lifecycle owner): `p_2` NavDestination (`q` its impl, whose `p` is the id; `r` its parent), `r_2`
 * NavGraph, `v_2` NavHostController (`b` its NavControllerImpl: `g()` current destination, `h()` graph, `r` the
 * lifecycle observer, `n` the lifecycle owner), `z_2` NavOptionsBuilder (`a` its NavOptions.Builder, whose `d`/`e`
 * are the enter/exit animations; `d` popUpToId, `f` saveState of the pop-up). Private fields by reflection.
 */
typealias p_2 = NavDestination
typealias r_2 = NavGraph
typealias v_2 = NavHostController
typealias z_2 = NavOptionsBuilder

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

val NavDestination.q: NavDestinationImpl get() = field(NavDestination::class.java, "impl").get(this) as NavDestinationImpl
val NavDestinationImpl.p: Int get() = id
val NavDestination.r: NavGraph? get() = parent

val NavController.b: NavControllerImpl get() = field(NavController::class.java, "impl").get(this) as NavControllerImpl
fun NavControllerImpl.g(): NavDestination? = currentDestination
fun NavControllerImpl.h(): NavGraph = graph
val NavControllerImpl.r: LifecycleObserver get() = lifecycleObserver
var NavControllerImpl.n: LifecycleOwner?
    get() = lifecycleOwner
    set(value) = field(NavControllerImpl::class.java, "lifecycleOwner").set(this, value)

val NavOptionsBuilder.a: NavOptions.Builder get() = field(NavOptionsBuilder::class.java, "builder").get(this) as NavOptions.Builder
var NavOptions.Builder.d: Int
    get() = field(NavOptions.Builder::class.java, "enterAnim").getInt(this)
    set(value) { setEnterAnim(value) }
var NavOptions.Builder.e: Int
    get() = field(NavOptions.Builder::class.java, "exitAnim").getInt(this)
    set(value) { setExitAnim(value) }
var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) { popUpTo(value) }
var NavOptionsBuilder.f: Boolean
    get() = field(NavOptionsBuilder::class.java, "saveState").getBoolean(this)
    set(value) = field(NavOptionsBuilder::class.java, "saveState").setBoolean(this, value)

/**
 * NavHostController's saved-state fields as CallbackSwitch kind 10 (rememberNavController's restore) writes them:
 * `a_3` its context, `e` deepLinkHandled; on its NavControllerImpl `d` navigatorStateToRestore, `e`
 * backStackToRestore, `l` backStackMap (destination id to saved back stack id), `m` backStackStates.
 */
val NavController.a_3: android.content.Context get() = context
var NavController.e: Boolean
    get() = deepLinkHandled
    set(value) { deepLinkHandled = value }
var NavControllerImpl.d: android.os.Bundle?
    get() = navigatorStateToRestore
    set(value) { navigatorStateToRestore = value }
var NavControllerImpl.e: Array<android.os.Bundle>?
    get() = backStackToRestore
    set(value) { backStackToRestore = value }
val NavControllerImpl.l: MutableMap<Int, String?> get() = backStackMap
val NavControllerImpl.m: MutableMap<String, ArrayDeque<androidx.navigation.NavBackStackEntryState>> get() = backStackStates
