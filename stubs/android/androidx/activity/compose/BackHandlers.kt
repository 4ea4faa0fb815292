package androidx.activity.compose

import androidx.activity.OnBackPressedCallback

/** activity-compose's private BackHandler side effect (`BackHandlerKt.c`): the back callback follows `enabled`. */
object BackHandlers {
    @JvmStatic
    fun c(callback: OnBackPressedCallback, enabled: Boolean): Any {
        callback.isEnabled = enabled
        return Unit
    }
}
