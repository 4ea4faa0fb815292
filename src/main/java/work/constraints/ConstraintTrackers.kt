package work.constraints

import android.content.Context
import c5.q_2
import u6.b_2

/**
 * Holds the trackers for the different constraints.
 *
 */
public class ConstraintTrackers(
    public val context: Context,
    taskExecutor: b_2
) {
    /** Battery charging constraints. */
    public val batteryChargingTracker: q_2 =
        BatteryTracker(context.applicationContext, taskExecutor, mode = 0)

    /** Battery not low constraints. */
    public val batteryNotLowTracker: BatteryTracker =
        BatteryTracker(context.applicationContext, taskExecutor, mode = 1)

    /** Network constraints. */
    public val networkStateTracker: q_2 =
        NetworkStateTracker(context.applicationContext, taskExecutor)

    /** Storage not low constraints. */
    public val storageNotLowTracker: q_2 =
        BatteryTracker(context.applicationContext, taskExecutor, mode = 2)
}
