package k6

/** WorkManager's ListenableWorker under R8's name `y_2` (app/ui/SuspendTask.kt kind 16 starts its work). */
typealias y_2 = androidx.work.ListenableWorker
