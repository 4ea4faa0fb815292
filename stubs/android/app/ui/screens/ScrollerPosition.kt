@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.screens

/** Invented name of foundation's internal TextFieldScrollerPosition, for `app/ui/screens/HorizontalScrollLayoutModifier.kt`. */
typealias ScrollerPosition = androidx.compose.foundation.text.TextFieldScrollerPosition
