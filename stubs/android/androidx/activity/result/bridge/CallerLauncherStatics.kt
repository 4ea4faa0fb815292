@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.activity.result.bridge

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * R8's static `ActivityResultCallerLauncher.a(launcher)`: activity's private lazy of the launcher's `resultContract`
 * (a contract over Unit that hands the caller's input to the caller's contract). The library class is internal and has
 * no companion, so androidx/activity/result/DispatchingCallable.kt imports the property below under the class's name:
 * in expressions it reaches this object, in types the name stays activity's class.
 */
object CallerLauncher {
    @JvmStatic
    fun <I, O> a(launcher: ActivityResultCallerLauncher<I, O>): ActivityResultContract<Unit, O> =
        object : ActivityResultContract<Unit, O>() {
            override fun createIntent(context: Context, input: Unit): Intent =
                launcher.callerContract.createIntent(context, launcher.callerInput)

            override fun parseResult(resultCode: Int, intent: Intent?): O = launcher.callerContract.parseResult(resultCode, intent)
        }
}

val CallerLauncherStatics: CallerLauncher get() = CallerLauncher
