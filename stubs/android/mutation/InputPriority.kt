// Stands in for: foundation's MutatePriority under the invented name of app/background/tasks/BackgroundTaskContinuation.kt.
package mutation

typealias InputPriority = androidx.compose.foundation.MutatePriority
