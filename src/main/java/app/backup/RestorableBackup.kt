package app.backup

/** A file of the backup folder that can be restored, with its bytes as read. */
class RestorableBackup(val name: String, val bytes: ByteArray)
