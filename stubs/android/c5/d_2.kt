package c5

/** R8's name of navigation's `NavBackStackEntry`. */
typealias d_2 = androidx.navigation.NavBackStackEntry

/** `q`: the entry's destination (app/ui/ContentLambda.kt kind 4). */
val androidx.navigation.NavBackStackEntry.q: androidx.navigation.NavDestination get() = destination

/** `w`: the entry's own state (R8 folded the entry's impl into it); `a()` its arguments (CallbackSwitch kind 7). */
val androidx.navigation.NavBackStackEntry.w: androidx.navigation.NavBackStackEntry get() = this
fun androidx.navigation.NavBackStackEntry.a(): android.os.Bundle? = arguments
