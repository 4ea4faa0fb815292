@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for: foundation's SelectionManager under the invented name of app/background/tasks/BackgroundTaskContinuation.kt (body 25).
package selection

typealias SelectionState = androidx.compose.foundation.text.selection.SelectionManager
