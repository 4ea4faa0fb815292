/*
 * Outcomes of an install attempt: a failure message, or an intent the user must confirm.
 */
package app.update

import android.content.Intent

sealed class InstallAttemptResult {
    data class Failed(val message: String) : InstallAttemptResult()
    data class UserConfirmationRequired(val intent: Intent) : InstallAttemptResult()
}
