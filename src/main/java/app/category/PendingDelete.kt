package app.category

/** A delete waiting for the user's confirmation: the dialog shows [title] and [message]; [action] deletes. */
data class PendingDelete(
    val title: String,
    val message: String,
    val action: () -> Any?,
) {
    /** The confirm button's label where the prompt names one (DialogRequestAction, DeleteActionHandler: "Remove"). */
    var confirmLabel: String? = null

    constructor(title: String, message: String, confirmLabel: String, action: () -> Any?) : this(title, message, action) {
        this.confirmLabel = confirmLabel
    }
}

/** The reminder form's delete prompt, its action under the name it gives it ([onConfirm]). */
fun PendingDelete(title: String, message: String, onConfirm: () -> Unit): PendingDelete = PendingDelete(title, message, action = onConfirm)
