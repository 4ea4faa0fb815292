/*
 * Handles an add-item request from the voice overlay. It claims the activity's started flag, then
 * launches addShoppingItem on a main-thread coroutine. The call is given a callback that closes
 * the overlay with no transition animation.
 */
package app.voice

import android.content.Context
import app.nudge.addShoppingItem
import com.raltezo.app.widget.VoiceShoppingOverlayActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AddItemHandler(
    private var activity: VoiceShoppingOverlayActivity,
    private val context: Context?,
) : (String?, String, Double?, String, Long) -> Unit {

    override fun invoke(
        listId: String?,
        name: String,
        quantity: Double?,
        qtyUnit: String,
        longValue: Long
    ) {
        // Only the first add request is handled
        if (!activity.started.compareAndSet(false, true)) return
        val appContext = context!!
        // Handed to addShoppingItem, so that call decides when the overlay closes; passing 0, 0
        // suppresses the exit animation.
        val cancle = {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
        MainScope().launch {
            addShoppingItem(appContext, name, cancle, listId, quantity, qtyUnit, longValue)
        }
    }
}
