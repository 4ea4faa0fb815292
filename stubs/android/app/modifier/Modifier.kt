package app.modifier

/** The invented package's name of Compose UI's Modifier. */
typealias Modifier = androidx.compose.ui.Modifier
