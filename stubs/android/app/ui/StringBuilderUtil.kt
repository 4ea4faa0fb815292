package app.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import app.theme.localColors
import kotlinx.coroutines.CoroutineScope

/** The invented name of R8's outline `i3.n_2.c`: Kotlin's parameter null check, then the view model's `viewModelScope`. */
object StringBuilderUtil {
    @JvmStatic
    fun requireScope(owner: Any?, value: Any?, name: String, viewModel: ViewModel): CoroutineScope = i3.n_2.c(owner, value, name, viewModel)

    // The amount's colour by transaction type (TransactionAmountContent), packed as the Text bridge takes it: the
    // palette's negative, positive and primary-text colours (as AppTheme's Negative, Positive, TextPrimary).
    @JvmStatic fun expenseColor(owner: Composer, key: Int, composer: Composer, unused: Boolean): Long = composer.consume(localColors).container.value.toLong()
    @JvmStatic fun incomeColor(owner: Composer, key: Int, composer: Composer, unused: Boolean): Long = composer.consume(localColors).accent.value.toLong()
    @JvmStatic fun neutralColor(owner: Composer, key: Int, composer: Composer, unused: Boolean): Long = composer.consume(localColors).error.value.toLong()
}
