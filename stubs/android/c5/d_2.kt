package c5

/** R8's name of navigation's `NavBackStackEntry`. */
typealias d_2 = androidx.navigation.NavBackStackEntry

/** `q`: the entry's destination (app/ui/ContentLambda.kt kind 4). */
val androidx.navigation.NavBackStackEntry.q: androidx.navigation.NavDestination get() = destination
