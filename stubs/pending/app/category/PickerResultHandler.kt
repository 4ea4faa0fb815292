// Build placeholder, not a stand-in for outside code: the app's own app.category.PickerResultHandler
// (src/main/java/app/category/PickerResultHandler.kt) does not compile yet (its kinds 4-6 reach snapshot
// internals and a gesture node that is missing). tools/live-sources.sh puts this file in the build only
// while that path is listed in tools/not-compiling.txt. It has only the kinds FilePickers builds, 0-2, with
// the real file's bodies: a picked Uri (or the Uri inside an ActivityResult) reaches the callback, a
// dismissed picker's null does not.
package app.category

import android.net.Uri
import androidx.activity.result.ActivityResult

class PickerResultHandler(
    private val kind: Int,
    private val callback: Function1<*, Any?>,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val block = callback as (Any?) -> Any?
        val uri = when (kind) {
            0, 1 -> p1 as Uri?
            2 -> (p1 as ActivityResult).data?.data
            else -> throw UnsupportedOperationException("PickerResultHandler kind $kind is not in the build yet")
        }
        if (uri != null) block(uri)
        return Unit
    }
}
