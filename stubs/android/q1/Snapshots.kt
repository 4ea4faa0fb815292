@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q1

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotApplyResult

/**
 * R8's names of the Compose runtime's snapshots as `app/ui/screens/TextMeasurementTask.kt` (foundation's background
 * text measurement) uses them: `l_2.j()` the current snapshot, `b_2` MutableSnapshot (`C(read, write)`
 * takeNestedMutableSnapshot, `j()` makeCurrent, `w()` apply, `c()` dispose), `f` Snapshot (`f.q(previous)`
 * restoreCurrent), the apply result's `d()` check.
 */
typealias b_2 = MutableSnapshot
typealias f = Snapshot

object l_2 {
    @JvmStatic
    fun j(): Snapshot = Snapshot.current
}

fun MutableSnapshot.C(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): MutableSnapshot =
    takeNestedMutableSnapshot(readObserver, writeObserver)

fun MutableSnapshot.j(): Snapshot? = makeCurrent()

fun MutableSnapshot.w(): SnapshotApplyResult = apply()

fun MutableSnapshot.c() = dispose()

fun SnapshotApplyResult.d() = check()

fun Snapshot.Companion.q(previous: Snapshot?) = Snapshot.current.restoreCurrent(previous)

/** `q1.r_2(executor)`: runtime's `SnapshotStateObserver(onChangedExecutor)`, the executor handed each change action. */
fun r_2(onChangedExecutor: (Any?) -> Any?): androidx.compose.runtime.snapshots.SnapshotStateObserver =
    androidx.compose.runtime.snapshots.SnapshotStateObserver { action -> onChangedExecutor(action) }
