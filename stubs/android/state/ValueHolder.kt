package state

/** Invented name of the Compose runtime's MutableState (a value read and written by callbacks and collectors). */
typealias ValueHolder = androidx.compose.runtime.MutableState<Any?>

/** MutableState under the name app/background/tasks/BackgroundTaskContinuation.kt and androidx/activity/compose/b_2.kt give it. */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
