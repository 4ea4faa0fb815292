package app.work.tracker

import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Constraints
import kotlinx.coroutines.flow.Flow

/**
 * Tracks a work item's network constraint, written from its caller `trackConstraints`: emits the network that
 * satisfies it with its capabilities, or null while none does (as `NetworkStateTracker.track` emits them).
 */
interface WorkScope {
    fun track(constraints: Constraints): Flow<Pair<Network, NetworkCapabilities>?>
}
