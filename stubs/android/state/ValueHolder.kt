package state

/** Invented name of the Compose runtime's MutableState (a value read and written by callbacks and collectors). */
typealias ValueHolder = androidx.compose.runtime.MutableState<Any?>

/** MutableState under the name androidx/activity/compose/b_2.kt gives it (the raw form is state.raw.MutableValue). */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
