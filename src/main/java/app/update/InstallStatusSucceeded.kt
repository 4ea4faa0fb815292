package app.update

/** The system installer reported success (PassphraseStateCollector sets it from InstallAttemptSucceeded). */
object InstallStatusSucceeded : InstallEvent()
