/*
 * Wraps one target object and serves, depending on the interface it is called through, as an
 * activity result callback, a future resolver, a database open-helper factory or an observer
 * registrar. Each method casts target to the type it needs, so only the method that matches the
 * stored object can run without a ClassCastException.
 */
package androidx.activity.compose

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import bridges.ActivityResultRegistryKt
import bridges.CompletionBridge
import com.google.android.gms.internal.ads.s
import com.google.android.gms.internal.ads.t
import concurrency.onCompletion
import com.google.android.gms.internal.ads.j3_2
import com.google.android.gms.internal.ads.zo0
import concurrency.PendingResult
import concurrency.Task
import futures.FutureCompleter
import futures.FutureResolver
import listing.ListOps
import snapshots.SnapshotRegistry
import sqlite.HelperFactory
import sqlite.OpenHelper
import sqliteimpl.FrameworkHelper
import state.ReadableValue

class c_2(val target: Any?) : ActivityResultCallback<Any?>, FutureResolver, HelperFactory {

    override fun attachCompleter(completer: FutureCompleter): Any {
        val job: Task = target as PendingResult
        // Attaches a completion bridge holding the completer and the job to the job's completion;
        // the returned string is a fixed label.
        job.onCompletion(CompletionBridge(0, completer, job))
        return "Deferred.asListenableFuture"
    }

    override fun create(configuration: zo0): OpenHelper {
        val context = target as Context
        val name = configuration.s as String?
        val callback = configuration.t as j3_2
        // A null or empty name is rejected with IllegalArgumentException before any helper is
        // built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkHelper(context, name, callback, true, true)
    }

    fun addToSharedList() {
        val observer = target as Function2<*, *, *>
        // The registry's observer list is read and replaced with one that includes target while
        // the lock is held, so two concurrent calls cannot overwrite each other's addition.
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = ListOps.withElement(observer, SnapshotRegistry.applyObservers as List<*>)
        }
    }

    override fun onActivityResult(result: Any?) {
        // Passes the result and target, cast to a readable value, to the registry helper.
        ActivityResultRegistryKt.a(target as ReadableValue<*>, result)
    }
}
