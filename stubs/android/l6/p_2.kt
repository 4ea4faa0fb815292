package l6

/** R8's name of WorkManager's `WorkContinuationImpl` (a chain of work requests to enqueue). */
typealias p_2 = androidx.work.impl.WorkContinuationImpl
