package screens

/** The reminder form's type choices (BackgroundTaskContinuation body 14 reads them before opening the form). */
object ReminderDefaults {
    @JvmField val options: List<*> = app.finance.ReminderType.entries
}
