@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gesture

/** `app/ui/ScopedLaunchCoroutine.kt`'s name for (a builder of, the class being internal) foundation's internal AnchoredDragFinishedSignal (also `y.a_2`). */
fun ProgressSnapshot(): kotlin.coroutines.cancellation.CancellationException = androidx.compose.foundation.gestures.AnchoredDragFinishedSignal()
