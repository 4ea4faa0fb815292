package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Under the invented package names of app/category/ContentLambda2.kt.
/** foundation's scroll (`w.n_2.r`: vertical when [isVertical]) and rememberScrollState (`w.n_2.q`). */
object Scroll {
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState, isVertical: Boolean): Modifier = w.n_2.r(modifier, state, isVertical)
    @JvmStatic fun rememberState(composer: Composer): ScrollState = w.n_2.q(composer)
}
