// WorkManager's WorkerParameters and a progress update (Data) under the invented names of
// app/background/tasks/BackgroundTaskContinuation.kt (bodies 19 and 21).
package workers

typealias WorkerParams = androidx.work.WorkerParameters
typealias WorkUpdate = androidx.work.Data
