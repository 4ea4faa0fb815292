package snapshots;

import androidx.compose.runtime.snapshots.SnapshotKt;
import java.util.List;

/** SnapshotKt's lock and its private applyObservers list, through the accessors the runtime compiles for them. */
final class SnapshotFields {
    private SnapshotFields() {}

    static Object lock() { return SnapshotKt.getLock(); }

    static List<?> observers() { return SnapshotKt.access$getApplyObservers$p(); }

    @SuppressWarnings("unchecked")
    static void setObservers(List<?> list) { SnapshotKt.access$setApplyObservers$p((List) list); }
}
