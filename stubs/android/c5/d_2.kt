package c5

/** R8's name of navigation's `NavBackStackEntry`. */
typealias d_2 = androidx.navigation.NavBackStackEntry
