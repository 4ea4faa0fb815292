@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import java.lang.reflect.InvocationTargetException

/**
 * navigation-runtime's NavControllerImpl (internal) under the name androidx/activity/compose/b_2.kt (kind 1, the
 * restore-state lambda of executeRestoreState) gives it; `addEntryToBackStack` is its private member, reached by reflection.
 */
typealias NavigationHost = NavControllerImpl

fun NavControllerImpl.addEntryToBackStack(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<Any?>) {
    val method = NavControllerImpl::class.java.getDeclaredMethod(
        "addEntryToBackStack", NavDestination::class.java, Bundle::class.java, NavBackStackEntry::class.java, List::class.java
    )
    method.isAccessible = true
    try {
        method.invoke(this, destination, args, entry, restored)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
