package text

/** The app's translator and message poster under the names app/ui/SuspendTask.kt gives them. */
typealias Localizer = app.language.Localizer
typealias Messages = app.ui.brush.TransactionDao
