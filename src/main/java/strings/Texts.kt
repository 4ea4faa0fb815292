package strings

/** The app's translated texts under the name BackgroundTaskContinuation reads them by. */
typealias Texts = app.language.Strings
