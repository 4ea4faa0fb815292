package app.ledger.ui

/** The notification settings' hour labels, as the quiet hours row shows them. */
object NotificationSettingsContent {
    /** 22 gives "22:00". */
    fun formatHour(hour: Int): String = String.format("%02d:00", hour)
}
