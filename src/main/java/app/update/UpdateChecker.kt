package app.update

import android.content.Context

/** The installed version as the root shell's update dialog reads it (app/voice/ComposeContent.kt): PackageInfoUtils'. */
object UpdateChecker {
    @JvmStatic fun installedVersionName(context: Context): String = PackageInfoUtils.getVersionName(context)
    @JvmStatic fun installedVersionCode(context: Context): Long = PackageInfoUtils.getVersionCodeLong(context)
}
