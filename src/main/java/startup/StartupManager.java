/*
 * Runs Initializer components once each, dependencies first, against the application context.
 * discoverInitializers scans a metadata Bundle for keys whose value equals the androidx_startup
 * string resource. It loads each such key as a class, keeps those that implement Initializer, then
 * initializes every class it kept. initializeComponent builds a component by reflection,
 * initializes its declared dependencies recursively, and caches the value from create per class in
 * initialized, so later requests get the same object. A visiting set shared across one discovery
 * pass detects dependency cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.raltezo.app.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.startup.Initializer;
import tracing.TraceHelper;

public final class StartupManager {
    public final Context context;
    public final HashSet initializing;
    public final HashMap initialized;
    public static final Object LOCK = new Object();
    public static volatile StartupManager instance = null;

    public StartupManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to
        // the caller's context.
        this.context = context.getApplicationContext();
        this.initializing = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (bundle != null) {
            try {
                HashSet visiting = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    HashSet discovered = this.initializing;
                    if (!hasNext) {
                        Iterator discoveredIt = discovered.iterator();
                        while (discoveredIt.hasNext()) {
                            initializeComponent((Class) discoveredIt.next(), visiting);
                        }
                        return;
                    }
                    String key = (String) it.next();
                    if (string.equals(bundle.getString(key, null))) {
                        // A key naming a class that cannot be loaded aborts the whole scan with
                        // UnknownLanguageException. Classes that do not implement Initializer are
                        // skipped.
                        Class component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new UnknownLanguageException(e);
            }
        }
    }

    /**
     * Synchronized on the manager, so concurrent callers initialize one component at a time, and a
     * later caller finds the earlier caller's cached result.
     */
    public final synchronized Object initializeComponent(Class component, HashSet visiting) {
        HashMap map = this.initialized;
        boolean tracing = TraceHelper.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(TraceHelper.truncatedName(component.getSimpleName()));
            }
            // A component met again while it is still in visiting means a cycle. If A depends on B
            // and B on A, initializing A puts A in visiting and recurses into B, and B's
            // dependency A then throws here. When thrown inside a parent's recursion, the catch
            // below wraps it in UnknownLanguageException.
            if (visiting.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            Object result = map.get(component);
            // Testing containsKey rather than a null result lets a component whose create returned
            // null still count as initialized.
            if (map.containsKey(component)) {
                return result;
            }
            visiting.add(component);
            try {
                Object created = component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                List<Class> dependencies = ((Initializer) created).dependencies();
                if (!dependencies.isEmpty()) {
                    for (Class dependency : dependencies) {
                        if (!map.containsKey(dependency)) {
                            // Dependencies are initialized before create runs, so their cached
                            // values exist when this component starts.
                            initializeComponent(dependency, visiting);
                        }
                    }
                }
                result = ((Initializer) created).create(this.context);
                // The component leaves visiting and enters the cache only after create returns
                // normally.
                visiting.remove(component);
                map.put(component, result);
                return result;
            } catch (Throwable e) {
                throw new UnknownLanguageException(e);
            }
        } finally {
            Trace.endSection();
        }
    }
}
