// compose-ui's PointerInputScope under the invented name of app/background/tasks/BackgroundTaskContinuation.kt (body 25).
package pointer

typealias PointerInputHandler = androidx.compose.ui.input.pointer.PointerInputScope
