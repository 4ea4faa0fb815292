package app.update

/** The install status as PdfStatementImporter's installPromptEffect names it: null is idle. */
typealias InstallState = InstallEvent?
typealias AwaitingUserConfirmation = InstallEvent.AwaitingUserConfirmation

@JvmField
val InstallIdle: InstallEvent? = null
