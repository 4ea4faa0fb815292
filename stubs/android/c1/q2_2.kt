package c1

/**
 * R8's `c1.q2_2` as ActionDispatcher kind 25 casts its capture before reading it as a SeekableTransitionState:
 * animation-core's TransitionState, the seekable state's supertype.
 */
typealias q2_2 = androidx.compose.animation.core.TransitionState<Any?>
