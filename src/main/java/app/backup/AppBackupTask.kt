package app.backup

/** The backup folder under the name app/ui/CallbackSwitch.kt (kind 1) builds it by: the same as [BackupSource]. */
typealias AppBackupTask = BackupSource

/** The backup folder as BackupManager and AutoBackupRunner take it: the same as [BackupSource]. */
typealias SliderStateUpdater = BackupSource
