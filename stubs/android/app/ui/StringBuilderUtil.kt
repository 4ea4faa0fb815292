package app.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** The invented name of R8's outline `i3.n_2.c`: Kotlin's parameter null check, then the view model's `viewModelScope`. */
object StringBuilderUtil {
    @JvmStatic
    fun requireScope(owner: Any?, value: Any?, name: String, viewModel: ViewModel): CoroutineScope = i3.n_2.c(owner, value, name, viewModel)
}
