package app.ledger.ui

/** The privacy settings' lock row reads the lock delays (seconds to label) under this name (SecuritySettings). */
object SecurityOptions {
    val autoLockOptions: List<Pair<Int, String>> get() = app.ledger.ui.autoLockOptions
}
