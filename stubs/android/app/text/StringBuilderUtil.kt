package app.text

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/** The view model's scope for work on one row, named by its key ([name]=[key]), as app/ui/StateActionLambda.kt launches it. */
object StringBuilderUtil {
    @JvmStatic
    fun scopeFor(owner: ViewModel, key: Any?, name: String, host: Any?): CoroutineScope =
        owner.viewModelScope + CoroutineName("$name=$key")
}
