/*
 * Wraps Context.bindService and unbindService and records each ServiceConnection bound through it
 * in a process-wide map. unbindService later uses that map to unbind the recorded connection and
 * drop the record. The single instance is created lazily with double-checked locking on LOCK, and
 * the map is a ConcurrentHashMap shared by all callers. ManagedConnection objects bypass the map
 * in both directions. Binding to an explicitly named package is refused when that package carries
 * the flag the warning calls STOPPED.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import common.Checks;
import common.ManagedConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import packages.PackageLookup;

public final class ConnectionTracker {
    public static final Object LOCK = new Object();
    /**
     * volatile makes the instance assigned inside the lock visible to threads that read it without
     * locking.
     */
    public static volatile ConnectionTracker instance = null;
    /**
     * Each key maps to itself; bindService adds entries with putIfAbsent(c, c).
     */
    public final ConcurrentHashMap serviceConnections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Checks.requireNonNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // ManagedConnection objects and untracked connections are unbound directly. The listed
        // platform exceptions, such as those from unbinding something not bound, are swallowed, so
        // a repeated unbind is ignored.
        if ((serviceConnection instanceof ManagedConnection) || !this.serviceConnections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } else {
            try {
                try {
                    // The recorded value is unbound. The finally removes the record even when that
                    // unbind throws, so a later bind of the same connection starts with no record.
                    context.unbindService((ServiceConnection) this.serviceConnections.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                this.serviceConnections.remove(serviceConnection);
            }
        }
    }

    public final boolean bindService(Context context, String caller, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // The result is not used; every package is checked.
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // Only intents with an explicit component are checked. A package that cannot be
                // found counts as not stopped, and binding goes ahead.
                stopped = (PackageLookup.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0;
            } catch (PackageManager.NameNotFoundException ignored) {
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        if (serviceConnection instanceof ManagedConnection) {
            if (executor == null) {
                executor = null;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // The executor overload is used only on API 29 or later, and only with a non-null
            // executor; otherwise the three-argument bindService is called.
            if (sdkInt < 29 || executor == null) {
                return context.bindService(intent, serviceConnection, i);
            }
            return context.bindService(intent, i, executor, serviceConnection);
        }
        ConcurrentHashMap concurrentHashMap = this.serviceConnections;
        // The record is added before binding, so an unbind that races with a successful bind still
        // finds it.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, caller, intent.getAction()));
        }
        if (executor == null) {
            executor = null;
        }
        boolean bound = false;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29 && executor != null) {
                bound = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bound = context.bindService(intent, serviceConnection, i);
            }
            return bound;
        } finally {
            // When binding returns false or throws, the record added above is removed. remove(key,
            // value) deletes it only while the key still maps to this same connection.
            if (!bound) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
            }
        }
    }
}
