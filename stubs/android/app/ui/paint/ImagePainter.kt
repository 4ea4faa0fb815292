package app.ui.paint

/** Compose UI's Painter under the invented name app/category/ContentLambda5.kt casts to. */
typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter
