package app.backup

/** The backup folder reader (BackupSource) under the name app/ledger/actions/LedgerActionHandler.kt builds it by. */
typealias BackupReader = BackupSource
