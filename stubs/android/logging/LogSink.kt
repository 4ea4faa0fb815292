// WorkManager's Logger under the invented name of app/background/tasks/BackgroundTaskContinuation.kt (`LogSink.get()`).
package logging

typealias LogSink = androidx.work.Logger
