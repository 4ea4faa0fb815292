package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext
import app.layout.DispatchLambda
import com.raltezo.app.widget.VoiceShoppingOverlayActivity

/**
 * The name the first commit's VoiceShoppingOverlayActivity calls for its content: only the join to the overlay the first
 * commit draws, app/layout/DispatchLambda.kt kind 15, over the activity it runs in, for [listId] opening in [initialMode].
 */
@Composable
fun VoiceShoppingOverlayContent(listId: String?, initialMode: String) {
    val activity = LocalContext.current as VoiceShoppingOverlayActivity
    rememberComposableLambda(0x5a1d0707, true, DispatchLambda(activity, listId, initialMode, 15)).invoke(currentComposer, 0)
}
