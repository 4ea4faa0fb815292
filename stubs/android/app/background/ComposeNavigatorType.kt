package app.background

/** navigation-compose's ComposeNavigator under the package app/background/ValueUpdateLambda.kt reads it from. */
typealias ComposeNavigator = androidx.navigation.compose.ComposeNavigator
