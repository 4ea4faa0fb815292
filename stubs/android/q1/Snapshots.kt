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

    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")

    /** `c`: the snapshot system's lock; `j` the global snapshot (private, by reflection); `a()` advanceGlobalSnapshot (private). */
    @JvmField
    val c: Any = androidx.compose.runtime.snapshots.lock

    @JvmField
    val j: Snapshot = snapshotKt.getDeclaredField("globalSnapshot").apply { isAccessible = true }.get(null) as Snapshot

    @JvmStatic
    fun a() {
        snapshotKt.getDeclaredMethod("advanceGlobalSnapshot").apply { isAccessible = true }.invoke(null)
    }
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

/** A snapshot's modified state objects (`h`) and R8's `h()` on that set, isNotEmpty (app/ui/SuspendTask.kt kind 27). */
val Snapshot.h: androidx.collection.MutableScatterSet<androidx.compose.runtime.snapshots.StateObject>? get() = modified

fun androidx.collection.ScatterSet<*>.h(): Boolean = isNotEmpty()
