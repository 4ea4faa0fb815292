package app.ledger.finance

/** The profile name as shown: trimmed, empty when none was given (as the drawer shows it). */
fun displayName(userName: String): String = userName.trim()
