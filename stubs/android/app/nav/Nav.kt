package app.nav

/** R8's names for navigation's NavBackStackEntry and NavDestination (app/decode/ValueDecoder.kt). */
typealias NavEntry = androidx.navigation.NavBackStackEntry
typealias NavNode = androidx.navigation.NavDestination
/** R8's name for navigation's NavController (app/ui/StateActionLambda.kt kind 5). */
typealias Navigator = androidx.navigation.NavController
