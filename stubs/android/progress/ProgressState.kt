// A MutableState under the invented name of app/background/tasks/BackgroundTaskContinuation.kt (body 13): it holds the last tap's offset.
package progress

typealias ProgressState = androidx.compose.runtime.MutableState<Any?>
