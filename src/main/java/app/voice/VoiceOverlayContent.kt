/*
 * Builds the voice shopping overlay: ButtonContent wraps a VaultStore, and inside it
 * VoiceInputScreen gets the session's base currency, the list details and three callbacks. Cancel
 * finishes the activity with no transition, and the action and add-item handlers are remembered
 * per activity and context, so recompositions reuse the same instances.
 */
package app.voice

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.AppColors
import app.vault.ButtonContent
import app.voice.overlay.VoiceInputScreen
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.VoiceShoppingOverlayActivity

@Composable
fun VoiceOverlayContent(
    activity: VoiceShoppingOverlayActivity,
    labels: AppColors,
    session: VaultSessionState,
    listId: String,
    listTitle: String,
    context: Context?,
) {
    // remember with no keys keeps one store for as long as this composable stays in the
    // composition.
    val store = remember {
        VaultStore(activity.applicationContext)
    }
    val onDismiss = remember(activity) {
        {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }
    ButtonContent(activity = activity, store = store, onCancel = onDismiss) {
        // Read inside the content block, so each recomposition of that block picks up the current
        // value.
        val currency = session.baseCurrency
        val onCancle = remember(activity) {
            {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
        val onAction = remember(activity, context) {
            VoiceOverlayAction(1, activity, context)
        }
        val addItem = remember(activity, context) {
            AddItemHandler(activity = activity, context = context)
        }
        VoiceInputScreen(labelsProvider = labels, currencyCode = currency, listId = listId,
            currentListName = listTitle, cancel = onCancle, onAction = onAction, addItem = addItem)
    }
}
