package e9

import androidx.compose.material.icons.outlined.ShoppingCart

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * Bridge for R8's merged statics holder `e9.d_2`: `C(exception, suppressed)` is kotlin's `addSuppressed`,
 * `T(destination)` navigation's `NavDestination.hierarchy`.
 */
object d_2 {
    /** `P()`: the material-icons `Icons.Outlined.ShoppingCart` getter (the drawer's Shopping Lists entry). */
    @JvmStatic
    fun P(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.ShoppingCart

    @JvmStatic
    fun C(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)

    @JvmStatic
    fun T(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy

    /** `I(context)`: navigation-compose's createNavController, the app's own copy being ConsentFormAction mode 0. */
    @JvmStatic
    fun I(context: android.content.Context): androidx.navigation.NavHostController =
        app.background.ConsentFormAction(context, 0).invoke() as androidx.navigation.NavHostController

    /** `n0(format, args)`: kotlin's String.format(format, *args). */
    @JvmStatic
    fun n0(format: String, args: Array<Any?>): String = String.format(format, *args)
}
