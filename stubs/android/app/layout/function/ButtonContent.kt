package app.layout.function

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A button's content as the label groups declare it: a composable taking the row scope with R8's composer and flags. */
interface ButtonContent {
    @Composable
    fun invoke(scope: Any?, composer: Composer, changed: Int)
}
