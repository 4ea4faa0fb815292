package snapshots

/** Compose runtime's private snapshot lock and apply-observer list (SnapshotKt), as androidx/activity/compose/c_2.kt updates them. */
object SnapshotRegistry {
    val lock: Any get() = SnapshotFields.lock()
    var applyObservers: Any?
        get() = SnapshotFields.observers()
        set(value) = SnapshotFields.setObservers(value as List<*>)
}
