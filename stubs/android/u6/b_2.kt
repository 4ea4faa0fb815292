package u6

/** R8's `u6.b_2`: WorkManager's TaskExecutor. */
typealias b_2 = androidx.work.impl.utils.taskexecutor.TaskExecutor
