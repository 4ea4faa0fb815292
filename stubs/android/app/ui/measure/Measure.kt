package app.ui.measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced

// Compose UI layout names as app/category/ContentLambda5.kt imports them: ContentScale and Modifier.onPlaced.

typealias ScaleMode = androidx.compose.ui.layout.ContentScale

object LayoutCallbacks {
    @JvmStatic fun onPlaced(modifier: Modifier, onPlaced: (LayoutCoordinates) -> Unit): Modifier = modifier.onPlaced(onPlaced)
}
