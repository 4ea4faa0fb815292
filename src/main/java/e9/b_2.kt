package e9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/** View-model initializers (R8 group): kind 4 creates the back-stack entry's view model over its saved state. */
class b_2(private val kind: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = f5.b_2(extras.createSavedStateHandle())
}
