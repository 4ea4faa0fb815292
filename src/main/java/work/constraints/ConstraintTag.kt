/*
 * Holds the WorkManager log tag for general constraint tracking, built by Logger.tagWithPrefix.
 */
package work.constraints

import androidx.work.Logger

internal object ConstraintTag {
    val TAG = Logger.tagWithPrefix("ConstraintTracker")
}
