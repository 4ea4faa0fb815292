package app.coroutine

/**
 * Invented name of the runtime's MutableIntState as `app/lazy/AlignmentModifierElement.kt` hands it to
 * `AspectRatioNode.ratioState` (the parent's measured size the node scales).
 */
typealias Controller = androidx.compose.runtime.MutableIntState
