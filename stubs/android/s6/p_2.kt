package s6

/** WorkManager's WorkSpec (a workspec row) under R8's name `p_2`. */
typealias p_2 = androidx.work.impl.model.WorkSpec

/** WorkSpec's fields under R8's names (app/ui/SuspendTask.kt kinds 16, 21): `q` expedited, `c` the worker class, `j` its constraints. */
val androidx.work.impl.model.WorkSpec.q: Boolean get() = expedited
val androidx.work.impl.model.WorkSpec.c: String get() = workerClassName
val androidx.work.impl.model.WorkSpec.j: androidx.work.Constraints get() = constraints
