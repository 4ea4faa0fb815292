@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for: kotlin's KotlinNothingValueException, which lowered code throws where a call returning Nothing
// came back (the invented name of app/background/tasks/BackgroundTaskContinuation.kt).
package errors

typealias UnexpectedStateException = KotlinNothingValueException
