/*
 * Shows a composable only for a fixed time. show wraps the content in a composable that holds a
 * shown flag and clears it after a delay.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.raltezo.ui.uncheckedCast
import kotlinx.coroutines.delay

/** Content shown for a while (ConditionalContent draws it): [content] until [timeoutMillis] have passed, then nothing. */
object TimedContent {
    @JvmStatic
    fun show(timeoutMillis: Long, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val timed: @Composable () -> Unit = {
            var shown by remember(timeoutMillis) { mutableStateOf(true) }
            LaunchedEffect(timeoutMillis) {
                // Both remember and LaunchedEffect are keyed on timeoutMillis, so a new timeout
                // resets the flag and restarts the countdown. For example, 3000 hides the content
                // 3 s after it is first composed.
                delay(timeoutMillis)
                shown = false
            }
            if (shown) uncheckedCast<(Composer, Int) -> Unit>(content)(currentComposer, 0)
        }
        // The wrapper runs through the caller's composer with changed passed as 0.
        uncheckedCast<(Composer, Int) -> Unit>(timed)(composer, 0)
    }
}
