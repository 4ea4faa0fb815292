package e3

import android.app.ActivityOptions
import android.os.Build

/**
 * R8's `e3.a_2.l(options)`: foundation's text-classification helper (API 34 and up) letting a pending intent start an
 * activity from the background: mode 4 (allow if visible) from API 36, else mode 1 (allowed).
 */
object a_2 {
    @JvmStatic
    fun l(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(if (Build.VERSION.SDK_INT >= 36) 4 else 1)
}
