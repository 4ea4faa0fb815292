/*
 * Turns raw pointer input on the scrim into dismiss calls, one gesture at a time.
 */
package app.background

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.screens.DismissAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** PointerEventHandler's kind 4 (under its invented name): each completed tap on the scrim calls [manager]. */
class PdfStatementImporter(private val scope: PointerInputScope, private val manager: DismissAction, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * awaitEachGesture runs the block again after every gesture, until the pointer input scope is
     * cancelled.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = scope.awaitEachGesture {
        awaitFirstDown()
        // A null result means the pointer was consumed or left the bounds, so that gesture
        // dismisses nothing.
        if (waitForUpOrCancellation() != null) manager.dismiss()
    }
}
