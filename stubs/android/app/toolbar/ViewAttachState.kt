package app.toolbar

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CompletableDeferred

/**
 * foundation's floating text toolbar (AndroidTextContextMenuToolbarProvider, internal to it) under the invented names
 * app/ui/LedgerSyncCoroutine.kt (variant 5) uses: `ViewAttachState` the toolbar's state on its [view] (`status` its
 * snapshot observer, `reset()` clears it; `callbackWrapper` the callback injector; `pendingStart`/`pendingFinish` the
 * posted start/finish runnables; the shown `actionMode`; `coordinates` the content's layout coordinates),
 * `ActionCompletion` the open session (done when the toolbar closes), `ToolbarRequest` the action-mode callback over
 * the menu data and bounds (`ToolbarAction` kinds 0 and 1), and `ActionModeCallbackAdapter` its floating-mode wrapper.
 */
class ViewAttachState(val view: View) {
    val status = ToolbarStatus()
    var callbackWrapper: ((ToolbarRequest) -> ToolbarRequest)? = null
    var pendingStart: Runnable? = null
    var pendingFinish: Runnable? = null
    var actionMode: ActionMode? = null
    var coordinates: () -> LayoutCoordinates? = { null }
}

/** The toolbar's snapshot observer of its data and position; `reset()` clears what it observed. */
class ToolbarStatus {
    val observer = SnapshotStateObserver { it() }
    fun reset() = observer.clear()
}

class ActionCompletion {
    val deferred = CompletableDeferred<Unit>()
}

class ToolbarAction(val owner: ViewAttachState, val provider: TextContextMenuDataProvider, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) return provider.data()
        val coordinates = owner.coordinates() ?: return null
        return provider.contentBounds(coordinates)
    }
}

class ToolbarRequest(val completion: ActionCompletion, val data: () -> Any?, val bounds: () -> Any?, val view: View) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode) {
        completion.deferred.complete(Unit)
    }
    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        val rect = bounds() as androidx.compose.ui.geometry.Rect? ?: return
        outRect.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }
}

class ActionModeCallbackAdapter(val callback: ToolbarRequest) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = callback.onCreateActionMode(mode, menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = callback.onPrepareActionMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = callback.onActionItemClicked(mode, item)
    override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) = callback.onGetContentRect(mode, view, outRect)
}
