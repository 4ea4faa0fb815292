@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime.snapshots

/**
 * Bridge for R8's inlined copy of the Compose runtime's snapshot bookkeeping
 * (app/category/PickerResultHandler.kt): the runtime's private `openSnapshots` set, read and written
 * through SnapshotKt's own synthetic accessors, and `SnapshotIdSet.set` for the Int snapshot id.
 */
private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")

internal var openSnapshots: SnapshotIdSet
    get() = snapshotKt.getMethod("access\$getOpenSnapshots\$p").invoke(null) as SnapshotIdSet
    set(value) { snapshotKt.getMethod("access\$setOpenSnapshots\$p", SnapshotIdSet::class.java).invoke(null, value) }

internal fun SnapshotIdSet.set(id: Int): SnapshotIdSet = set(id.toLong())
