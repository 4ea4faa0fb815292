@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package t0

/** foundation's CursorAnimationState (a text field cursor's blink) under R8's name `h_2` (app/ui/screens/ScreenLambda.kt kind 0). */
typealias h_2 = androidx.compose.foundation.text.input.internal.CursorAnimationState
