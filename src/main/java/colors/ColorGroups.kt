package colors

import androidx.compose.runtime.Composer
import app.theme.localColors

/** The symbol colour on a forex or other holding's tile (AccountRowContent), each read inside its own replace group. */
object ColorGroups {
    @JvmStatic
    fun forexContainerColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = onTile(composerImpl, key)

    @JvmStatic
    fun defaultContainerColor(composerImpl: Composer, key: Int, composer: Composer, unused: Boolean): Long = onTile(composerImpl, key)

    private fun onTile(composer: Composer, key: Int): Long {
        composer.startReplaceGroup(key)
        val color = composer.consume(localColors).onPrimary.value.toLong()
        composer.endReplaceGroup()
        return color
    }
}
