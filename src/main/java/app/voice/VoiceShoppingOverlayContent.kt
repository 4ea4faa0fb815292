package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.layout.DispatchLambda
import androidx.compose.ui.platform.LocalContext
import com.raltezo.app.widget.VoiceShoppingOverlayActivity

/** The shopping widget's add-item overlay: app/layout/DispatchLambda.kt kind 15 for [listId] opening in [initialMode]. */
@Composable
fun VoiceShoppingOverlayContent(listId: String?, initialMode: String) {
    val activity = LocalContext.current as VoiceShoppingOverlayActivity
    rememberComposableLambda(0x5a1d0707, true, DispatchLambda(activity, listId, initialMode, 15)).invoke(currentComposer, 0)
}
