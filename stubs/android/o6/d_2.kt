@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o6

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.NetworkRequestConstraintController
import androidx.work.impl.constraints.OnConstraintsStateChangedListener

/**
 * R8's names for WorkManager's network-request constraint as app/ui/SuspendTask.kt (kinds 20, 21) and a0.g_2 use them:
 * `d_2` the controller (`a` its ConnectivityManager, `b` its timeout; private fields, read by reflection), `f` the
 * constraints listener, `a_2.a` "met", `b_2(reason)` "not met", `h_2.a` the constraints log tag, and `g_2` the shared
 * default-network callback with its private static state (`a` the callback, `b` the lock, `c` the callbacks by request,
 * `d` the cached capabilities, `e` whether they were read, `f` whether the network is blocked), reached by reflection.
 */
typealias d_2 = NetworkRequestConstraintController
typealias f = OnConstraintsStateChangedListener
typealias b_2 = ConstraintsState.ConstraintsNotMet

private fun NetworkRequestConstraintController.field(name: String): Any? =
    NetworkRequestConstraintController::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val NetworkRequestConstraintController.a: ConnectivityManager get() = field("connManager") as ConnectivityManager
val NetworkRequestConstraintController.b: Long get() = field("timeoutMs") as Long

object a_2 {
    @JvmField
    val a: ConstraintsState = ConstraintsState.ConstraintsMet
}

object h_2 {
    @JvmField
    val a: String = Class.forName("androidx.work.impl.constraints.WorkConstraintsTrackerKt")
        .getDeclaredField("TAG").apply { isAccessible = true }.get(null) as String
}

object g_2 {
    private val type = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")
    private fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    @JvmField
    val a: ConnectivityManager.NetworkCallback = field("INSTANCE").get(null) as ConnectivityManager.NetworkCallback

    @JvmField
    val b: Any = field("requestsLock").get(null)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val c: MutableMap<Any?, NetworkRequest> = field("requests").get(null) as MutableMap<Any?, NetworkRequest>

    var d: NetworkCapabilities?
        get() = field("cachedCapabilities").get(null) as NetworkCapabilities?
        set(value) = field("cachedCapabilities").set(null, value)

    var e: Boolean
        get() = field("capabilitiesInitialized").getBoolean(null)
        set(value) = field("capabilitiesInitialized").setBoolean(null, value)

    val f: Boolean get() = field("isBlocked").get(null) == true
}
