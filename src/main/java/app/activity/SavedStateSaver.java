/*
 * Produces a saved-state Bundle from one of several sources, and kind decides how source is cast
 * and read. Kind 0 lets the host activity's delegate write into a fresh bundle. Kind 1 converts a
 * Compose SaveableStateRegistry map of lists into parcelable array lists. Kind 2 waits on a
 * fragment controller, sends it ON_STOP and returns an empty bundle, and kind 3 defers to the
 * fragment host. Other kinds flush a SavedStateStore's flows and nested providers into its values
 * map and bundle that map.
 */
package app.activity;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bundles.CategoryIcons;

import collections.Maps;

import kotlin.Pair;

import fragments.FragmentController;
import fragments.FragmentHost;
import fragments.FragmentState;
import fragments.FragmentStore;

import handles.SavedStateStore;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import savedstate.StateProvider;

public final class SavedStateSaver implements StateProvider {
    public final int kind;
    public final Object source;

    public SavedStateSaver(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0: {
                HostActivity hostActivity = (HostActivity) obj;
                Bundle bundle = new Bundle();
                hostActivity.delegate.onSaveInstanceState(bundle);
                return bundle;
            }
            case 1: {
                Map saved = ((SaveableStateRegistry) obj).performSave();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) saved.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so other List types are copied,
                    // while an ArrayList is passed as it is.
                    bundle.putParcelableArrayList(key,
                            value instanceof ArrayList ? (ArrayList) value : new ArrayList<>(value));
                }
                return bundle;
            }
            case 2: {
                FragmentController controller = (FragmentController) obj;
                FragmentState state;
                // Waits until the top entry is no longer active
                do {
                    state = ((FragmentStore) controller.entries.top).state;
                    Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
                } while (FragmentController.isActive(state));
                // ON_STOP is delivered only after the wait above ends, and this branch always
                // returns an empty bundle.
                controller.lifecycle.handleEvent(Lifecycle.Event.ON_STOP);
                return new Bundle();
            }
            case 3:
                return ((FragmentHost) obj).saveAllState();
            default: {
                SavedStateStore store = (SavedStateStore) obj;
                // Iterating over a copy lets store.put change the store's maps without disturbing
                // this loop, and each flow's current value is written under its key.
                for (Map.Entry entry : (Set<Map.Entry>) Maps.copy((LinkedHashMap) store.flows).entrySet()) {
                    String key = (String) entry.getKey();
                    store.put(((MutableStateFlow) entry.getValue()).getValue(), key);
                }
                // Next, each nested provider's saveState result is stored under its key, again
                // iterating over a copy of the map.
                for (Map.Entry entry : (Set<Map.Entry>) Maps.copy((LinkedHashMap) store.providers).entrySet()) {
                    String key = (String) entry.getKey();
                    store.put(((StateProvider) entry.getValue()).saveState(), key);
                }
                LinkedHashMap values = (LinkedHashMap) store.values;
                Pair[] pairs;
                // An empty values map yields a zero-length pair array.
                if (values.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    // Otherwise each entry becomes a Pair in insertion order, since values is a
                    // LinkedHashMap.
                    ArrayList list = new ArrayList<>(values.size());
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        list.add(new Pair(key, value));
                    }
                    pairs = (Pair[]) list.toArray(new Pair[0]);
                }
                // Arrays.copyOf hands bundleOf a fresh copy of the pair array.
                return CategoryIcons.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length));
            }
        }
    }
}
