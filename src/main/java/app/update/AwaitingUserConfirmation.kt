/*
 * Events an install run reports: a confirmation intent for the user, or a failure message.
 */
package app.update

import android.content.Intent

sealed class InstallEvent {
    data class AwaitingUserConfirmation(val intent: Intent) : InstallEvent()
    data class Failed(val message: String) : InstallEvent()
}
