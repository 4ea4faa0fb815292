package app.update

/** The install status as PdfStatementImporter's installPromptEffect names it: null is idle. */
typealias InstallState = InstallEvent?
typealias AwaitingUserConfirmation = InstallEvent.AwaitingUserConfirmation

@JvmField
val InstallIdle: InstallEvent? = null

/** The update button's names for the same states (app/ui2/ComposeBlock.kt kind 2): the status, the installing stage. */
typealias UpdateState = InstallEvent
typealias InstallInProgress = Installing

/** The root shell's name (app/voice/ComposeContent.kt) for a downloaded update waiting on the user's install. */
typealias UpdateReady = InstallEvent.AwaitingUserConfirmation

/** MainViewModel's names for the update dialog's status, its first stage and a failure with its message. */
typealias UpdateUiStatus = InstallEvent
typealias DownloadStarting = InstallStarted
fun ErrorMessage(message: String?): InstallEvent = InstallEvent.Failed(message.orEmpty())
