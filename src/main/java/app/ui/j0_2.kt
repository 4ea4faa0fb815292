@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * R8 lambda group of effect disposers (kind, capture) that app/ui/CallbackSwitch.kt's effect bodies return: kind 0
 * a tooltip's state is disposed (material3 TooltipBox), kind 1 a lazy item's cached content lambda is dropped
 * (g0.w_2), kind 3 a pinnable lazy item is told it left the composition (g0.h0_2).
 */
class j0_2(val kind: Int, val capture: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (capture as z0.k9_2).onDispose()
            1 -> (capture as g0.w_2).content = null
            else -> capture!!.javaClass.getMethod("onDisposed").invoke(capture)
        }
    }
}
