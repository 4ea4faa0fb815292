/*
 * Runs one of three suspend bodies chosen by caseIndex, each built from inputScope and
 * selectionState: 0 passes a d5.o_2 through dc.x_2.i, while 1 and every other value hand a pointer
 * lambda to y.i_2.j.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.screens

/**
 * Runs one of several coroutine bodies by caseIndex.
 */
class AccountLoadCoroutine(
    val inputScope: m2.a0_2,
    val selectionState: DragSelectionState,
    val caseIndex: Int
) : suspend (dc.v_2) -> Unit {
    override suspend fun invoke(scope: dc.v_2) {
        when (caseIndex) {
            0 -> dc.x_2.i(d5.o_2(inputScope, selectionState, null))
            1 -> y.i_2.j(inputScope, SelectionPointerLambda(selectionState, null, 0))
            else -> {
                // Any caseIndex other than 0 or 1 lands here; the two SelectionEndCallback
                // instances differ only in their 0 or 1 tag and fill separate slots of y.r0_2.
                val onStart = SelectionDragCallback(selectionState, 0)
                val onEnd = SelectionEndCallback(selectionState, 0)
                val onCancel = SelectionEndCallback(selectionState, 1)
                val onDrag = ac.y_2(13, selectionState)
                val startWrapper = dc.g_2(15, onStart)
                val endWrapper = n5.p_2(17, onEnd)
                val slopCallback = rc.j_2(13)
                y.i_2.j(inputScope, y.r0_2(slopCallback, startWrapper, onDrag, onCancel, endWrapper, null, 0))
            }
        }
    }
}
