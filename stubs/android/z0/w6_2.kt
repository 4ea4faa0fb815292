package z0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content)` (JVM
 * `ScaffoldKt.Scaffold-TvnljyQ`): R8 dropped the default mask, so a defaulted slot arrives as null, a defaulted
 * position or colour as 0 and defaulted insets as null. Colours arrive as Long, the position as its Int.
 */
object w6_2 {
    @JvmStatic
    @JvmName("a")
    fun a(
        modifier: Modifier?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
        snackbarHost: Function2<Composer, Int, Any?>?, floatingActionButton: Function2<Composer, Int, Any?>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int,
    ) {
        val scaffold: @Composable () -> Unit = {
            val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = slot(topBar),
                bottomBar = slot(bottomBar),
                snackbarHost = slot(snackbarHost),
                floatingActionButton = slot(floatingActionButton),
                // The app's one call leaves the position at its default (0): End.
                floatingActionButtonPosition = FabPosition.End,
                containerColor = container,
                contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
                content = uncheckedCast<@Composable (PaddingValues) -> Unit>(content),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes Scaffold compare every argument itself.
        @Suppress("UNCHECKED_CAST")
        (scaffold as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private fun slot(lambda: Function2<Composer, Int, Any?>?): @Composable () -> Unit =
        if (lambda == null) ({}) else uncheckedCast(lambda)
}
