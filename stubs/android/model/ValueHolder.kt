package model

/** Invented name of the Compose runtime's State (a holder whose `value` androidx/activity/result/DispatchingCallable.kt kind 9 copies into a new mutable state). */
typealias ValueHolder = androidx.compose.runtime.State<Any?>
