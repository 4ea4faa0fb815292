package app.compose

/** Compose ui's Modifier (and its empty companion) and the modifier materializer under ScreenContentLambda's names. */
typealias Modifier = androidx.compose.ui.Modifier
typealias ModifierMaterializer = ui.ModifierMaterializer
