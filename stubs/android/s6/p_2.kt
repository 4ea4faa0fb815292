package s6

/** WorkManager's WorkSpec (a workspec row) under R8's name `p_2`. */
typealias p_2 = androidx.work.impl.model.WorkSpec
