@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y

/** Builds foundation's internal AnchoredDragFinishedSignal under R8's name `y.a_2` (`app/ui/UndispatchedLauncher.kt`). */
fun a_2(): kotlin.coroutines.cancellation.CancellationException = androidx.compose.foundation.gestures.AnchoredDragFinishedSignal()
