package app.layout.function

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/** The sheet's expand, launched when its drag state accepts Expanded (app/ui/StateActionLambda.kt kind 20). */
class SheetMoveJob(private val sheet: SheetHandle, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.expand()
}

/** The sheet's show, launched as it opens (app/ui/StateActionLambda.kt's last kind). */
class SheetOpenJob(private val sheet: SheetHandle, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.show()
}

/** Closes the shown surface ([visible] off when [hide]) and runs [action] (app/ui/StateActionLambda.kt kind 5). */
object SurfaceShape {
    /** The spec a slider settle animates with (app/ui/FloatSettleCoroutine.kt). */
    @JvmField val animationSpec: AnimationSpec<Float> = spring()

    @JvmStatic
    fun show(navigator: NavController, action: () -> Any?, visible: MutableState<Boolean>, hide: Boolean) {
        if (hide) visible.value = false
        action.invoke()
    }
}
