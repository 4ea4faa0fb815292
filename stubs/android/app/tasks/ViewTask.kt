package app.tasks

import android.view.ActionMode
import app.toolbar.ActionCompletion
import app.toolbar.ActionModeCallbackAdapter
import app.toolbar.ToolbarRequest



/** The floating text toolbar's posted start (app/ui/LedgerSyncCoroutine.kt variant 5, kind 2): starts the floating action mode on the view's thread. */
class ViewTask(val owner: app.toolbar.ViewAttachState, val callback: ToolbarRequest, val completion: ActionCompletion, val kind: Int) : Runnable {
    override fun run() {
        owner.actionMode = owner.view.startActionMode(ActionModeCallbackAdapter(callback), ActionMode.TYPE_FLOATING)
    }
}
