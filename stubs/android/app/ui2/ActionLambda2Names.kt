package app.ui2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The invented package's names of `TextFieldValue` and of kotlin's `Pair` as a chip option. */
typealias FormState = TextFieldValue
typealias ChipOption = Pair<Any?, Any?>

/** Kotlin's internal `collectionSizeOrDefault`: a collection's size, else [default]. */
object CollectionSizing {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** R8's outline of a null check of [value] (named [name]) followed by the view model's `viewModelScope`. */
object ViewModelScopes {
    @JvmStatic
    fun checkedScope(checked: Any?, value: Any?, name: String, viewModel: ViewModel): CoroutineScope {
        requireNotNull(value) { "Parameter specified as non-null is null: $name" }
        return viewModel.viewModelScope
    }
}
