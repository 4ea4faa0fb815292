package app.navigation

/** navigation's NavHostController under ScreenContentLambda's name. */
typealias NavigationHost = androidx.navigation.NavHostController
