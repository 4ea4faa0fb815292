package storage

import app.backup.BackupCrypto

/** The backup folder and the file found in it, under the names app/ui/SuspendTask.kt (kind 9) gives them. */
typealias FolderStorage = app.backup.BackupSource
typealias BackupFile = app.backup.RestorableBackup

object BackupFormat {
    /** An encrypted backup starts with BackupCrypto's magic. */
    fun isEncrypted(bytes: ByteArray): Boolean = BackupCrypto.hasMagic(bytes)
}
