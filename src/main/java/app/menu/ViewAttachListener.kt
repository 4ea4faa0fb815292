/*
 * Serves as one attach-state listener whose kind decides both how target is cast and what attach
 * and detach do. Kinds 0 and 1 remove a global layout listener from a stored tree observer and
 * then unregister this listener. Kind 2 may call e on a view, kind 3 cancels a coroutine Job, and
 * any other kind registers or unregisters component callbacks on the application context.
 */
package app.menu

import android.view.View
import com.raltezo.app.R
import app.menu.d0_2
import app.menu.g_2
import kotlinx.coroutines.Job
import t2.a_2
import t2.e
import z1.d
import z1.e

class ViewAttachListener(
    val kind: Int,
    val target: Any?
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Kinds 0 to 3 do nothing on attach; only the remaining kind has attach work.
        when (kind) {
            0, 1, 2, 3 -> {}
            else -> {
                val graphics = target as z1.e
                val context = v.context
                // Register the component callbacks only once while attached
                if (!graphics.d) {
                    context.applicationContext.registerComponentCallbacks(graphics.e)
                    graphics.d = true
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val popup = target as g_2
                val observer = popup.M
                // If no observer was stored, nothing is removed, but this listener still
                // unregisters itself below.
                if (observer != null) {
                    // A dead observer cannot be used; take the view's current one instead
                    if (!observer.isAlive) {
                        popup.M = v.viewTreeObserver
                    }
                    popup.M.removeGlobalOnLayoutListener(popup.x)
                }
                // Because the listener removes itself, this cleanup runs at most once for this
                // view.
                v.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val popup = target as d0_2
                val observer = popup.D
                if (observer != null) {
                    if (!observer.isAlive) {
                        popup.D = v.viewTreeObserver
                    }
                    popup.D.removeGlobalOnLayoutListener(popup.x)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val composeView = target as a_2
                val parent = composeView.parent
                // Keep the composition while any ancestor is a pooling container
                val pooled = generateSequence(parent) { it.parent }.any {
                    it is View && (it.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false)
                }
                // When no ancestor is tagged, or its tag is absent or not a Boolean, e is called
                // on detach.
                if (!pooled) {
                    composeView.e()
                }
            }
            3 -> {
                // The listener is removed before the Job is cancelled, and the Job is cancelled
                // with no cause.
                v.removeOnAttachStateChangeListener(this)
                (target as Job).cancel(null)
            }
            else -> {
                val graphics = target as z1.e
                val context = v.context
                // The d flag is set on register and cleared here, so register and unregister stay
                // paired and repeated attach or detach events do nothing extra.
                if (graphics.d) {
                    context.applicationContext.unregisterComponentCallbacks(graphics.e)
                    graphics.d = false
                }
            }
        }
    }

    private fun onFirstPopupAttached(view: View) {}

    private fun onSecondPopupAttached(view: View) {}

    private fun onComposeViewAttached(view: View) {}

    private fun onJobViewAttached(view: View) {}
}
