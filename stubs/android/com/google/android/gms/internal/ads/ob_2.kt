package com.google.android.gms.internal.ads

/** R8's name for ConnectivityManager.NetworkCallback (app/ui/StateActionLambda.kt kind 17). */
typealias ob_2 = android.net.ConnectivityManager.NetworkCallback

/**
 * `ob_2(onConstraintState)`: WorkManager's per-request network callback (IndividualNetworkCallback, private to it), as
 * app/ui/SuspendTask.kt kind 20 registers it below API 30: a capabilities change reports the constraint met, a lost
 * network reports it not met (reason 7, connectivity).
 */
fun ob_2(onConstraintState: (Any?) -> Unit): android.net.ConnectivityManager.NetworkCallback =
    object : android.net.ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: android.net.Network, capabilities: android.net.NetworkCapabilities) =
            onConstraintState(androidx.work.impl.constraints.ConstraintsState.ConstraintsMet)

        override fun onLost(network: android.net.Network) =
            onConstraintState(androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet(7))
    }
