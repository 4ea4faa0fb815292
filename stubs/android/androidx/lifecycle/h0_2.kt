package androidx.lifecycle



/** R8's runnable group `h0_2(kind, owner)`: kind 7 finishes the floating text toolbar's action mode (app/ui/LedgerSyncCoroutine.kt variant 5). */
class h0_2(val kind: Int, val owner: app.toolbar.ViewAttachState) : Runnable {
    override fun run() {
        owner.actionMode?.finish()
    }
}
