package k6

/** R8's `k6.j_2` WorkManager's Data and `k6.j0_2` WorkInfo.State. */
typealias j_2 = androidx.work.Data
typealias j0_2 = androidx.work.WorkInfo.State
