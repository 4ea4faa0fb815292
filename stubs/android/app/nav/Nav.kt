package app.nav

/** R8's names for navigation's NavBackStackEntry and NavDestination (app/decode/ValueDecoder.kt). */
typealias NavEntry = androidx.navigation.NavBackStackEntry
typealias NavNode = androidx.navigation.NavDestination
