package work.constraints

import android.content.Context
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * The names `work/constraints/ConstraintTrackers.kt` gives WorkManager's trackers: `BatteryTracker` is R8's merge of
 * the broadcast trackers (mode 0 battery charging, 1 battery not low, 2 storage not low), `NetworkStateTracker` the
 * library's network tracker factory; each hands on to the real WorkManager class.
 */
typealias BatteryTracker = BroadcastReceiverConstraintTracker<Boolean>

fun BatteryTracker(context: Context, taskExecutor: TaskExecutor, mode: Int): BatteryTracker = when (mode) {
    0 -> BatteryChargingTracker(context, taskExecutor)
    1 -> BatteryNotLowTracker(context, taskExecutor)
    else -> StorageNotLowTracker(context, taskExecutor)
}

fun NetworkStateTracker(context: Context, taskExecutor: TaskExecutor): ConstraintTracker<NetworkState> =
    androidx.work.impl.constraints.trackers.NetworkStateTracker(context, taskExecutor)
