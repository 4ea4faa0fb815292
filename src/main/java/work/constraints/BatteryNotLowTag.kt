/*
 * Holds the WorkManager log tag for battery-not-low tracking, built by Logger.tagWithPrefix.
 */
package work.constraints

import androidx.work.Logger

internal object BatteryNotLowTag {
    val TAG = Logger.tagWithPrefix("BatteryNotLowTracker")
}
