package z1

import android.content.ComponentCallbacks
import androidx.compose.ui.graphics.GraphicsContext

/**
 * R8's `z1.e`: compose-ui-graphics' file-private AndroidGraphicsContext, seen through its public GraphicsContext: `d`
 * whether its component callbacks are registered, `e` those callbacks (private fields, reflection), as
 * app/menu/ViewAttachListener.kt's last kind registers them while the view is attached.
 */
typealias e = GraphicsContext

private fun GraphicsContext.graphicsField(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

var GraphicsContext.d: Boolean
    get() = graphicsField("componentCallbackRegistered").getBoolean(this)
    set(value) = graphicsField("componentCallbackRegistered").setBoolean(this, value)

val GraphicsContext.e: ComponentCallbacks get() = graphicsField("componentCallback").get(this) as ComponentCallbacks
