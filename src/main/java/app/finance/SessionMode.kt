package app.finance

/** The session mode app/ui/CallbackSwitch.kt (kind 28) stores by its name in VaultSessionState.sessionMode; no file names its constants. */
enum class SessionMode
