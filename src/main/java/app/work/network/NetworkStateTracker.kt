/*
 * Turns connectivity callbacks into a flow for a WorkSpec's required network request. It first
 * emits a value for the active network, then sends a network-and-capabilities pair whenever a
 * network satisfies the request. It sends null when a network stops satisfying the request or the
 * last tracked network is lost. The callback is registered after that first emission and
 * unregistered once collection stops.
 */
package app.work.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Constraints
import androidx.work.impl.model.WorkSpec
import app.work.constraints.ConstraintController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkStateTracker(val connectivityManager: ConnectivityManager) :
    ConstraintController {

    override fun hasNetworkRequest(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkRequest != null
    }

    override fun track(constraints: Constraints): Flow<Any?> =
        callbackFlow {
            val networkRequest = constraints.requiredNetworkRequest
            // Without a required network request the flow completes at once and emits nothing.
            if (networkRequest == null) {
                close()
                return@callbackFlow
            }

            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                // Holds the networks seen through onCapabilitiesChanged, so onLost can report null
                // only once none remain.
                private val networks = mutableSetOf<Network>()

                override fun onCapabilitiesChanged(
                    network: Network,
                    capabilities: NetworkCapabilities
                ) {
                    networks.add(network)
                    val isConnected = networkRequest.canBeSatisfiedBy(capabilities)
                    if (isConnected) {
                        trySend(network to capabilities).isSuccess
                    } else {
                        trySend(null).isSuccess
                    }
                }

                override fun onLost(network: Network) {
                    // Losing an untracked network, or one of several tracked networks, emits
                    // nothing.
                    if (networks.remove(network) && networks.isEmpty()) {
                        trySend(null).isSuccess
                    }
                }
            }

            // always start with an initial value, even when no network change happens
            val active = connectivityManager.activeNetwork
            if (active == null) {
                trySend(null).isSuccess
            } else {
                val capabilities = connectivityManager.getNetworkCapabilities(active)
                // Sends the pair only when the active network's capabilities satisfy the request,
                // and null otherwise.
                trySend(if (networkRequest.canBeSatisfiedBy(capabilities)) active to capabilities else null)
            }

            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

            // awaitClose keeps the producer running until collection ends, then unregisters the
            // callback.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }
}
