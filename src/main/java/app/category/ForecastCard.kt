package app.category

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.raltezo.ui.uncheckedCast

/**
 * The debt form's Save (ResultLauncherLambda, kind 0): the picked [selected] goes into [pending] and to [onResult], then
 * [onDone] closes the form. [launcher] is the form's activity-result launcher, which this click leaves alone.
 */
@Suppress("unused")
class ForecastCard(
    val kind: Int, val pending: MutableState<*>, val onResult: Function1<*, *>, val selected: String,
    val launcher: ManagedActivityResultLauncher<*, *>, val onDone: Function0<*>,
) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(pending).value = selected
        uncheckedCast<(Any?) -> Any?>(onResult)(selected)
        onDone()
    }
}
