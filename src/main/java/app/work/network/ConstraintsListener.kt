package app.work.network

import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.model.WorkSpec

/** Receives what `trackConstraints` sees of a work item's network constraint; written from that caller. */
interface ConstraintsListener {
    fun onConstraintError(workSpec: WorkSpec)

    fun onConstraintResult(workSpec: WorkSpec, capabilities: NetworkCapabilities, network: Network)
}
