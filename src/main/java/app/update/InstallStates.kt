package app.update

/**
 * The stages installUpdate and UpdateInstaller.installWithFallback report, in this order:
 * InstallStarted (or UnknownSourcesState when installs from this app are not allowed yet),
 * DownloadProgress, DownloadCompleteState, Installing, then an InstallEvent of the installer or a
 * failure.
 */
object InstallStarted : InstallEvent()

object UnknownSourcesState : InstallEvent()

data class DownloadProgress(
    @JvmField val bytesDownloaded: Long,
    @JvmField val totalBytes: Long,
) : InstallEvent()

object DownloadCompleteState : InstallEvent()

object Installing : InstallEvent()

/** A failure with its user-facing message. */
typealias InstallStatusFailed = InstallEvent.Failed

/** The installer has the package and the system is installing it (the update button shows "Awaiting OS..."). */
object AwaitingOsInstall : InstallEvent()
