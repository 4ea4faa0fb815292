package app.focus

/** Compose ui's FocusRequester under ScreenContentLambda's name (the date input's focus). */
typealias FocusTarget = androidx.compose.ui.focus.FocusRequester
