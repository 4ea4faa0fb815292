@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.finance.CardKind
import app.finance.Story
import app.language.Strings
import app.lock.LockGate
import app.raltezo.ui.uncheckedCast
import com.raltezo.app.security.VaultStore
import java.time.LocalDate

// ForecastEntry members of the story strip (ForecastItemContent's circles) and of the app-lock banner, whose restart
// lambdas are ScreenContentRenderer's kinds 2 and 0.

/** The circle's fill for a story of [kind]: its start and end colours (0xAARRGGBB). */
fun gradientColors(kind: CardKind): Pair<Long, Long> = when (kind) {
    CardKind.LEARNING -> 0xFF94A3B8 to 0xFF64748B
    CardKind.MONTH_END -> 0xFF6366F1 to 0xFF8B5CF6
    CardKind.TIGHT_DAY -> 0xFFF43F5E to 0xFFE11D48
    CardKind.COMING_UP -> 0xFFF59E0B to 0xFFF97316
    CardKind.BUDGET -> 0xFF0EA5E9 to 0xFF3B82F6
    CardKind.GOAL -> 0xFF10B981 to 0xFF059669
    CardKind.PACE -> 0xFF14B8A6 to 0xFF06B6D4
}

/** The circle's caption: the name the story is about, else its kind ("Month end", "Tight day" ...). */
fun formatLabel(story: Story): String =
    story.name.ifBlank { Strings.localize(story.kind.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }) }

/**
 * The story strip: a row of [stories] as circles (ForecastItemContent); a story whose "key:date" token is among [seen]
 * on [today] is drawn muted; a tapped circle hands its index to [onOpen].
 */
fun renderForecast(stories: List<*>, seen: Set<*>, today: LocalDate, onOpen: (Any?) -> Any?, composer: Composer, changed: Int) {
    restartGroup(composer, 0x5a1d0902, ScreenContentRenderer(stories, seen, today, onOpen, changed, 2)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
            items(stories.size, itemContent = uncheckedCast(ForecastItemContent(stories, seen, today, onOpen)))
        }
    }
}

/** The app-lock gate around [content] (LockGate): the device's screen lock first when app lock is on; [onDismiss] when refused. */
internal fun renderBanner(activity: ComponentActivity, vaultStore: VaultStore, onDismiss: () -> Any?, content: Any, composer: Composer, changed: Int) {
    restartGroup(composer, 0x5a1d0900, ScreenContentRenderer(activity, vaultStore, onDismiss, content as Function<*>, changed, 0)) { LockGate(activity as FragmentActivity, vaultStore, { onDismiss() }, uncheckedCast(content)) }
}
