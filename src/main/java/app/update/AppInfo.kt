package app.update

import android.content.Context

/** The installed version's name and code (app/ui/screens/ScreenLambda.kt's About section). */
object AppInfo {
    @JvmStatic
    fun versionName(context: Context): String = PackageInfoUtils.getVersionName(context)

    @JvmStatic
    fun versionCode(context: Context): Long = PackageInfoUtils.getVersionCodeLong(context)
}
