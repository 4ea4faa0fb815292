package state

/** Invented name of the Compose runtime's MutableState (a value read and written by callbacks and collectors). */
typealias ValueHolder = androidx.compose.runtime.MutableState<Any?>

/** MutableState<Any?> under the name app/background/tasks/BackgroundTaskContinuation.kt gives it. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
