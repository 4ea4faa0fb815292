package e9

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * Bridge for R8's merged statics holder `e9.d_2`: `C(exception, suppressed)` is kotlin's `addSuppressed`,
 * `T(destination)` navigation's `NavDestination.hierarchy`.
 */
object d_2 {
    @JvmStatic
    fun C(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)

    @JvmStatic
    fun T(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
