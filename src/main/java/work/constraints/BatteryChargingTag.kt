/*
 * Holds the WorkManager log tag for battery-charging tracking, built by Logger.tagWithPrefix.
 */
package work.constraints

import androidx.work.Logger

internal object BatteryChargingTag {
    val TAG = Logger.tagWithPrefix("BatteryChrgTracker")
}
