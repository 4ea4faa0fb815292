// Stands in for: kotlinx.coroutines' ProducerScope (`SendScope`, a callbackFlow's scope) and SendChannel
// (`ProducerChannel`) under the invented names of app/background/tasks/BackgroundTaskContinuation.kt.
package channels

typealias SendScope = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias ProducerChannel = kotlinx.coroutines.channels.SendChannel<Any?>
