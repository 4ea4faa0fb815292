// Stands in for: R8's `k6.i_2`, lifecycle's InitializerViewModelFactoryBuilder: `a(class, initializer)` is
// addInitializer, `b()` build. R8 left an unused int argument on its constructor.
package k6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class i_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    @Suppress("UNCHECKED_CAST")
    fun a(modelClass: KClass<*>, initializer: (CreationExtras) -> ViewModel) =
        builder.addInitializer(modelClass as KClass<ViewModel>) { initializer(this) }

    fun b(): ViewModelProvider.Factory = builder.build()
}
