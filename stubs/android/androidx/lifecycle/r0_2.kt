@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/**
 * Bridge for R8's merged lifecycle statics: `g(viewModel)` is `ViewModel.viewModelScope`, `b(extras)`
 * `CreationExtras.createSavedStateHandle()`, `f(owner)` the owner's `savedStateHandlesVM` (the view model holding its
 * SavedStateHandles; internal in lifecycle-viewmodel-savedstate).
 */
object r0_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun b(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    @JvmStatic
    fun f(owner: ViewModelStoreOwner): ViewModel = owner.savedStateHandlesVM
}
