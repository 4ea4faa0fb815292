@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package k6.b0_2

import androidx.work.Operation

/** `k6.b0_2.b`: WorkManager's Operation.SUCCESS (R8 merged it into the Tracer's name). */
@JvmField
val b: Operation.State.SUCCESS = Operation.SUCCESS
