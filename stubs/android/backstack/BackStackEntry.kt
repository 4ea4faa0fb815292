package backstack

/** navigation's NavBackStackEntry under the name androidx/activity/compose/b_2.kt gives it. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
