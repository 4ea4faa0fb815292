package state

/** Invented name of Compose's State, as androidx/activity/compose/c_2.kt casts its target. */
typealias ReadableValue<T> = androidx.compose.runtime.State<T>
