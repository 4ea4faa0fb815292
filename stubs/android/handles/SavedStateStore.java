// Stands in for lifecycle's SavedStateHandleImpl (the store behind a SavedStateHandle) under the invented name
// app/activity/SavedStateSaver.java (its last kind, the handle's saved-state provider) reads it by: `flows` its
// mutable flows, `providers` its registered providers, `values` its regular values (private maps, by reflection),
// `put(value, key)` its set(key, value).
package handles;

import androidx.lifecycle.internal.SavedStateHandleImpl;

import java.lang.reflect.Field;
import java.util.Map;

public final class SavedStateStore {
    public final SavedStateHandleImpl impl;
    public final Map flows;
    public final Map providers;
    public final Map values;

    public SavedStateStore(SavedStateHandleImpl impl) {
        this.impl = impl;
        this.flows = impl.getMutableFlows();
        this.providers = (Map) field(impl, "providers");
        this.values = impl.getRegular();
    }

    public void put(Object value, String key) {
        impl.set(key, value);
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
