/*
 * Holds the WorkManager log tag for broadcast-receiver constraint tracking, built by
 * Logger.tagWithPrefix.
 */
package work.constraints

import androidx.work.Logger

internal object BroadcastReceiverConstraintTag {
    val TAG = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
