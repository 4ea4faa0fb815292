package colors

import androidx.compose.runtime.Composer
import app.theme.AppColors
import app.theme.localColors

/** The due rows' colours (HomeScreenSections kind 0), each read inside its own replace group: overdue and upcoming dates, incoming and outgoing amounts. */
object StringBuilderUtil {
    @JvmStatic fun overdueColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = read(composerImpl, key) { it.container }
    @JvmStatic fun upcomingColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = read(composerImpl, key) { it.inverse }
    @JvmStatic fun incomingColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = read(composerImpl, key) { it.subtle }
    @JvmStatic fun outgoingColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = read(composerImpl, key) { it.error }

    private fun read(composer: Composer, key: Int, role: (AppColors) -> androidx.compose.ui.graphics.Color): Long {
        composer.startReplaceGroup(key)
        val color = role(composer.consume(localColors)).value.toLong()
        composer.endReplaceGroup()
        return color
    }
}
