package o6

/** R8's `o6.c_2`: WorkManager's ConstraintsState (met / not met) that a constraint controller's flow sends. */
typealias c_2 = androidx.work.impl.constraints.ConstraintsState
