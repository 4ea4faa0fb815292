package app.navigation

/** Invented name for navigation's NavBackStackEntry (app/background/NavTransitionLambda.kt). */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
