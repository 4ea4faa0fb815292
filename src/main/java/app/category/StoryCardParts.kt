package app.category

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/** The story card's close icon in [color] (packed). */
class HeaderIconContent(val color: Long) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val icon: @Composable () -> Unit = { Icon(Icons.Filled.Close, Strings.translate("Close"), tint = Color(color.toULong())) }
        uncheckedCast<(Composer, Int) -> Unit>(icon)(composer as Composer, 0)
        return Unit
    }
}

/**
 * Swiping the story card: a swipe left shows the next of [pages] in [selected], past the last one closes ([onBack]);
 * a swipe right shows the one before. [sharing] is the card's share-in-progress state.
 */
class StorySwipeHandler(
    val sharing: MutableState<*>, val index: Int, val pages: List<*>, val onBack: () -> Any?, val selected: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var dx = 0f
        detectHorizontalDragGestures(onDragStart = { dx = 0f }, onDragEnd = {
            if (dx < -80f) { if (index + 1 < pages.size) selected.intValue = index + 1 else onBack() }
            else if (dx > 80f && index > 0) selected.intValue = index - 1
        }) { _, amount -> dx += amount }
    }
}
