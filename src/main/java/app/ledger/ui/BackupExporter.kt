package app.ledger.ui

/** The export rows' share step (BackupActions): ShareLauncher's file variant, which opens the share sheet. */
typealias BackupExporter = ShareLauncher
