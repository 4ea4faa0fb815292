@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for: WorkManager internals as app/ledger/ui/LambdaDispatcher.kt names them: WorkManagerImpl, Schedulers,
// Logger and the constraint tracker's tag; SharedNetworkCallback (kind 5), a file-private object whose lock, request
// map and cached state are reached by reflection; BaseConstraintController's tracker and ConstraintTracker's lock and
// listener set (kind 10, private fields, by reflection); CancelWorkRunnable's private cancel(workManager, id)
// (kind 14, by reflection).
package app.support.work

import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintListener as WorkConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import java.util.UUID

typealias WorkManagerImpl = androidx.work.impl.WorkManagerImpl
typealias Schedulers = androidx.work.impl.Schedulers
typealias WorkLogger = Logger
typealias ConstraintController = BaseConstraintController<*>
typealias ConstraintListener = WorkConstraintListener<Any?>

val NETWORK_CONSTRAINT_TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

fun cancelWorkById(workManager: androidx.work.impl.WorkManagerImpl, id: UUID) {
    Class.forName("androidx.work.impl.utils.CancelWorkRunnable")
        .getDeclaredMethod("cancel", androidx.work.impl.WorkManagerImpl::class.java, String::class.java)
        .apply { isAccessible = true }
        .invoke(null, workManager, id.toString())
}

@Suppress("UNCHECKED_CAST")
val BaseConstraintController<*>.tracker: ConstraintTracker<Any?>
    get() = field(BaseConstraintController::class.java, "tracker").get(this) as ConstraintTracker<Any?>

val ConstraintTracker<*>.lock: Any get() = field(ConstraintTracker::class.java, "lock").get(this)!!

@Suppress("UNCHECKED_CAST")
val ConstraintTracker<*>.listeners: LinkedHashSet<Any?>
    get() = field(ConstraintTracker::class.java, "listeners").get(this) as LinkedHashSet<Any?>

/** WorkManager's SharedNetworkCallback: one default-network callback shared by all network requests (API 30+). */
object NetworkCallbackRegistry {
    private val owner = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")

    val callback: ConnectivityManager.NetworkCallback
        get() = field(owner, "INSTANCE").get(null) as ConnectivityManager.NetworkCallback
    val lock: Any get() = field(owner, "requestsLock").get(null)!!

    @Suppress("UNCHECKED_CAST")
    val requests: MutableMap<Any?, Any?> get() = field(owner, "requests").get(null) as MutableMap<Any?, Any?>
    var isRegistered: Boolean
        get() = field(owner, "isBlocked").get(null) == true
        set(value) = field(owner, "isBlocked").set(null, value)
    var lastState: Any?
        get() = field(owner, "cachedCapabilities").get(null)
        set(value) = field(owner, "cachedCapabilities").set(null, value)
    var lastStateKnown: Boolean
        get() = field(owner, "capabilitiesInitialized").getBoolean(null)
        set(value) = field(owner, "capabilitiesInitialized").setBoolean(null, value)
}

/** ConstraintTracker's private current state (read and written without notifying, as addListener does). */
var ConstraintTracker<*>.currentState: Any?
    get() = field(ConstraintTracker::class.java, "currentState").get(this)
    set(value) = field(ConstraintTracker::class.java, "currentState").set(this, value)

fun ConstraintTracker<*>.readState(): Any? = readSystemState()
