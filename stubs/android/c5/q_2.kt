package c5

/** R8's `c5.q_2`: WorkManager's ConstraintTracker (the type of `work/constraints/ConstraintTrackers.kt`'s trackers). */
typealias q_2 = androidx.work.impl.constraints.trackers.ConstraintTracker<*>
