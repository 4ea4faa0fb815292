// Stands in for: compose-ui's PlatformTextInputMethodRequest and `establishTextInputSession { startInputMethod(request) }`
// under the invented names of app/background/tasks/BackgroundTaskContinuation.kt (body 28).
package textinput

typealias InputRequest = androidx.compose.ui.platform.PlatformTextInputMethodRequest
