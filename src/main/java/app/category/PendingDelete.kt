package app.category

/** A delete waiting for the user's confirmation: the dialog shows [title] and [message]; [action] deletes. */
data class PendingDelete(
    val title: String,
    val message: String,
    val action: () -> Any?,
)
