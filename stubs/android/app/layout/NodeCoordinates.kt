package app.layout

/** R8's name for Compose's LayoutCoordinates (app/ui/StateActionLambda.kt kind 4). */
typealias NodeCoordinates = androidx.compose.ui.layout.LayoutCoordinates
