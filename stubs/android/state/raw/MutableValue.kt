package state.raw

/**
 * The invented package's MutableValue without a type argument, as app/background/tasks/BackgroundTaskContinuation.kt
 * writes it (MutableState<Any?>); `state.MutableValue<T>` is the generic form androidx/activity/compose/b_2.kt writes.
 */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
