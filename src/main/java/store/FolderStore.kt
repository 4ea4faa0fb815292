package store

/** The ledger database under the name androidx/activity/compose/b_2.kt (a category's delete) gives it. */
typealias FolderStore = com.raltezo.app.data.local.LedgerDatabase
