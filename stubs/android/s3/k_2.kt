package s3

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/** R8's `s3.k_2`: compose-ui's AndroidView holder; `b(factory, modifier, update)` is AndroidView (null update: none). */
object k_2 {
    @JvmStatic
    fun b(factory: (Any?) -> Any?, modifier: Modifier, update: ((Any?) -> Any?)?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val view: @Composable () -> Unit = {
            androidx.compose.ui.viewinterop.AndroidView(
                factory = { context: Context -> factory(context) as View },
                modifier = modifier,
                update = { v: View -> update?.invoke(v) },
            )
        }
        // The changed argument is ignored: the wrapped AndroidView content is always called with 0
        // instead.
        uncheckedCast<(Composer, Int) -> Unit>(view)(composer, 0)
    }
}
