package app.layout.function

/**
 * The route lambdas' names in app/raltezo/ui for what AppNavGraph hands them: the drawer state
 * the menu button opens (material3's DrawerState) and the screen-state updater of `app.ui.screens`.
 */
typealias AppSettings = androidx.compose.material3.DrawerState
typealias StateUpdater = app.ui.screens.StateUpdater
