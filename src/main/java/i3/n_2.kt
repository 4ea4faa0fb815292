package i3

import androidx.compose.runtime.Composer
import app.theme.localColors

/**
 * R8's outlines of the app's theme colour lookups, each in a replace group keyed by its call site, as packed Color
 * values: [b] the negative colour (overdue, a warning under a field), [y] the secondary text colour.
 */
object n_2 {
    @JvmStatic
    fun b(composer: Composer, key: Int, current: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = current.consume(localColors).container.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    @JvmStatic
    fun y(composer: Composer, key: Int, current: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = current.consume(localColors).inverse.value.toLong()
        composer.endReplaceGroup()
        return color
    }
}
