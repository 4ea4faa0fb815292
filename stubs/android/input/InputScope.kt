// compose-ui's PointerInputScope under the invented name of app/background/tasks/BackgroundTaskContinuation.kt (body 3).
package input

typealias InputScope = androidx.compose.ui.input.pointer.PointerInputScope
