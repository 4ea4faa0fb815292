package app.ui2

/**
 * Build-time settings of the app. UPDATE_MANIFEST_URL is where UpdateInstaller fetches the release
 * manifest; the system property `raltezo.update.manifestUrl` points it at another host, such as the
 * local update server under stubs/update-server (see README). It is read on every check.
 */
object RalteZoBuildConfig {
    val UPDATE_MANIFEST_URL: String
        get() = System.getProperty("raltezo.update.manifestUrl")
            ?: "https://github.com/example-owner/example-app/releases/latest/download/update-manifest.json"
}
