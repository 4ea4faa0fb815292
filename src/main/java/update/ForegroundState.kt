package update

/**
 * Whether an activity of the app is started: MainActivity sets it in onStart and clears it in
 * onStop; receivers read it to decide whether to start an activity themselves.
 */
object ForegroundState {
    @Volatile
    var isForeground: Boolean = false
}
