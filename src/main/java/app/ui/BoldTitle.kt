package app.ui

/** What LedgerQueries' semantics case reads and drops: the Unit its block returns. */
internal object BoldTitle {
    @JvmField
    val bolden: Unit = Unit
}
