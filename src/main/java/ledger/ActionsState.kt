package ledger

/** What the reset dialog's Delete button runs (app/ledger/ui/DeletionDialogContent.java's default case, via ActionClickHandler). */
fun interface ActionsState {
    fun confirm()
}
