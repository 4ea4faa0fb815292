/*
 * Holds the WorkManager log tag for storage-not-low tracking, built by Logger.tagWithPrefix.
 */
package work.constraints

import androidx.work.Logger

internal object StorageNotLowTag {
    val TAG = Logger.tagWithPrefix("StorageNotLowTracker")
}
