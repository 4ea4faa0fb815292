package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast

/**
 * The lowered shape of a restartable composable: [content] drawn in a restart group under [key], and [restart] (the
 * first commit's restart lambda of that composable, holding its arguments) registered to redraw the group when it is
 * invalidated.
 */
internal fun restartGroup(composer: Composer, key: Int, restart: Any, content: @Composable () -> Unit) {
    val group = composer.startRestartGroup(key)
    uncheckedCast<(Composer, Int) -> Unit>(content)(group, 0)
    group.endRestartGroup()?.updateScope(uncheckedCast<(Composer, Int) -> Unit>(restart))
}
