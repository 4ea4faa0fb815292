@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

/**
 * The names `app/ui/UndispatchedLauncher.kt` and `app/ui/ScopedLaunchCoroutine.kt` (material3's internal
 * AnchoredDraggable `restartable` loop: cancel the previous job, join it, relaunch undispatched, cancel the
 * scope when the block returns) give the signal it cancels with (built here, as the class is internal to the library and Kotlin callers cannot name it): material3's internal AnchoredDragFinishedSignal.
 */
fun BudgetProgress(): kotlin.coroutines.cancellation.CancellationException = androidx.compose.material3.internal.AnchoredDragFinishedSignal()
fun LatestValueCancellation(): kotlin.coroutines.cancellation.CancellationException = androidx.compose.material3.internal.AnchoredDragFinishedSignal()
