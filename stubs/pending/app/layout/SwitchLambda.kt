// Build placeholder, not a stand-in for outside code: the app's own app.layout.SwitchLambda
// (src/main/java/app/layout/SwitchLambda.kt), an R8 lambda group, does not compile yet; its other tags
// need minified Compose internals, MainViewModel and SupabaseSyncClient. tools/live-sources.sh puts
// this file in the build only while that path is listed in tools/not-compiling.txt, so the real class
// replaces it as soon as it compiles. It has only the tag compiling callers use: 17, NudgeWorker's
// notify callback, with the real file's body.
package app.layout

import android.content.Context
import app.finance.PlannedNudge
import app.notifications.NudgeNotifier
import com.raltezo.app.security.VaultSessionState

class SwitchLambda(@JvmField val tag: Int, @JvmField val param1: Any?, @JvmField val param2: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (tag) {
            17 -> {
                val context = param1 as Context
                val state = param2 as VaultSessionState
                return NudgeNotifier.show(context, arg as PlannedNudge, state)
            }
            else -> throw UnsupportedOperationException("SwitchLambda tag $tag is not in the build yet")
        }
    }
}
