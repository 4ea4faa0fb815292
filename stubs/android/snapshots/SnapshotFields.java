/*
 * Reads and replaces the private applyObservers field by reflection, rethrowing any reflective
 * failure as IllegalStateException.
 */
package snapshots;

import androidx.compose.runtime.snapshots.SnapshotKt;
import java.lang.reflect.Field;
import java.util.List;

/** SnapshotKt's lock and its private applyObservers list (reached reflectively: the runtime keeps it private). */
final class SnapshotFields {
    private SnapshotFields() {}

    static Object lock() { return SnapshotKt.getLock(); }

    private static Field field() throws ReflectiveOperationException {
        Field field = SnapshotKt.class.getDeclaredField("applyObservers");
        field.setAccessible(true);
        return field;
    }

    static List<?> observers() {
        try { return (List<?>) field().get(null); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    static void setObservers(List<?> list) {
        try { field().set(null, list); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
