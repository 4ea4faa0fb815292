package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import android.content.Context
import app.raltezo.ui.uncheckedCast
import app.theme.AppColors
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.widget.VoiceShoppingOverlayActivity

/**
 * The shopping overlay's themed content (app/layout/DispatchLambda.kt kind 15): [VoiceOverlayContent] with these arguments;
 * with no list asked for the list id is the empty id, which names no list, and with no mode the overlay starts in VOICE.
 */
class VoiceOverlayLambda(
    private val activity: VoiceShoppingOverlayActivity, private val colors: AppColors, private val session: VaultSessionState,
    private val listId: String?, private val initialMode: String?, private val context: Context?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { VoiceOverlayContent(activity, colors, session, listId.orEmpty(), initialMode ?: "VOICE", context) }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, changed)
    }
}

/** The names DispatchLambda kinds 15 and 16 call: the stored theme mode's colours, the device's dark mode and the mic's state. */
object VoiceInputNames {
    fun isMicActive(micState: androidx.compose.runtime.MutableState<Any?>): Boolean = micState.value as Boolean
}

typealias VoiceInputKt = VoiceInputNames

fun WidgetRenderer.isDarkMode(context: Context): Boolean = isDarkTheme(context)

/**
 * The overlay's themed content under the name the shopping overlay's dispatcher gives it (DispatchLambda kind 15), where
 * the list id and the mode may be absent: [VoiceOverlayLambda] with these arguments.
 */
fun VoiceOverlayContent(
    activity: VoiceShoppingOverlayActivity, colors: AppColors, session: VaultSessionState, listId: String?, initialMode: String?,
    context: Context?,
): VoiceOverlayLambda = VoiceOverlayLambda(activity, colors, session, listId, initialMode, context)
