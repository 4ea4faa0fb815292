package app.ledger.ui

/**
 * The accounts screen under the name the lowered Java pieces reach it by (`AccountsScreen.accountGroups`): the
 * account types grouped under their headings, as AccountsScreen.kt holds them.
 */
object AccountsScreen {
    @JvmField
    val accountGroups: List<Pair<String, Set<String>>> = app.ledger.ui.accountGroups
}
