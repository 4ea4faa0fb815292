package app.layout.function

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The invented name of a button's content slot as CategoryActionButton implements it: the row scope, the composer
 * and the changed flags, handed over explicitly.
 */
interface ButtonContent {
    @Composable
    fun invoke(rowScope: Any?, composer: Composer, changed: Int)
}
