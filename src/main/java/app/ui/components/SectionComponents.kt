package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.category.SettingsSection
import app.language.Strings
import app.ledger.widgets.Headers
import app.raltezo.ui.uncheckedCast

// The section pieces app/ui/screens/ScreenLambda.kt draws, written from what it passes.

private fun draw(composer: Any?, body: @Composable () -> Unit): Any? {
    uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
    return Unit
}

object SectionComponents {
    /** A section's header (Headers.sectionHeader's title and subtitle) with the [trailing] composable at its end. */
    @JvmStatic
    fun sectionHeader(
        title: String, onClick: Function0<*>?, icon: Any?, subtitle: String?, action: Any?, actionLabel: Any?, trailing: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = draw(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { Headers.sectionHeader(title, onClick, icon, subtitle, action, actionLabel, null, currentComposer, 0, 0) }
            if (trailing != null) uncheckedCast<(Composer, Int) -> Any?>(trailing)(currentComposer, 0)
        }
    }

    /** The story strip: ForecastEntry.renderForecast's circles (ForecastItemContent), each opening with its index. */
    @JvmStatic
    fun storyStrip(stories: List<*>, seen: Set<String>, today: Any?, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        app.category.renderForecast(stories, seen, today as java.time.LocalDate, onSelect, composer, changed)

    /** A titled settings group (app/category's SettingsSection) holding [content]. */
    @JvmStatic
    fun settingsSection(title: String, icon: Any?, subtitle: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) = draw(composer) {
        SettingsSection(title) { uncheckedCast<(Any?, Composer, Int) -> Any?>(content)(this, currentComposer, 0) }
    }
}

/** The composable contents ScreenLambda hands to sections and buttons: kind 3 the expand toggle of [state], kind 25 the show/hide label. */
class ComponentLambda(private val kind: Int, private val state: MutableState<*>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer) {
        val expanded = state.value == true
        if (kind == 3) {
            IconButton(onClick = { uncheckedCast<MutableState<Any?>>(state).value = !expanded }) {
                Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
            }
        } else {
            Text(Strings.localize(if (expanded) "Hide" else "Show"))
        }
    }
}

/** A text as a composable content (a button's label). */
class TextLambda(private val kind: Int, private val text: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer) { Text(text) }
}
