package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.ProvideTheme
import app.theme.colorsForMode
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.VoiceShoppingOverlayActivity

/**
 * The shopping widget's add-item overlay (the body app.layout.DispatchLambda's kind 15 holds in lowered form): the
 * vault's settings are read once, the colours follow its theme mode and the device's dark mode, and the list
 * editor is drawn for [listId] opening in [initialMode] (MANUAL or VOICE).
 */
@Composable
fun VoiceShoppingOverlayContent(activity: VoiceShoppingOverlayActivity, listId: String?, initialMode: String) {
    val applicationContext = activity.applicationContext
    val state = remember { VaultStore(applicationContext!!).load() }
    val colors = colorsForMode(state.themeMode, WidgetRenderer.isDarkTheme(activity))
    ProvideTheme(colors) {
        VoiceOverlayContent(activity, colors, state, listId, initialMode, applicationContext)
    }
}
