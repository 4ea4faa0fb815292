package h3

/** R8's name of Compose text's FontFamily.Resolver (`app/ui/screens/TextMeasurementTask.kt`, `MinSizeModifierElement.kt`). */
typealias d_2 = androidx.compose.ui.text.font.FontFamily.Resolver
