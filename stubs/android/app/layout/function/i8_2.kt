package app.layout.function

/** Stands in for the material3 type app/ui/ContainerComposable.kt takes its container shape from (R8 name, not identified): a Shape. */
typealias i8_2 = androidx.compose.ui.graphics.Shape
