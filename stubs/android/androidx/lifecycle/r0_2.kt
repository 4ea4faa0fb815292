package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Bridge for R8's merged lifecycle statics: `g(viewModel)` is `ViewModel.viewModelScope`. */
object r0_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
