package r6

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

/** Bridge for R8's SystemForegroundDispatcher statics: `c` is `createStartForegroundIntent`. */
object b_2 {
    @JvmStatic
    fun c(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        SystemForegroundDispatcher.createStartForegroundIntent(context, id, info)
}
