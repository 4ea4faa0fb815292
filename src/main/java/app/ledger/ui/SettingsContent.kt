/*
 * Adds one lazy-list settings group with a profile row and then, depending on isSignedIn, either
 * sync and sign-out rows or a single sign-in row. The rows only read state and fire callbacks. The
 * name row and the sign-in row set dialog flags owned by the caller, while sync and sign-out go
 * through the view model. The sync subtitle is rebuilt from sessionState, isSyncing,
 * pendingSyncCount and isOnline on each composition.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ledger.components.SettingsDivider
import app.ledger.components.SettingsGroup
import app.ledger.components.SettingsRow
import app.language.Strings
import app.ledger.actions.MainViewModel
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import java.util.Date

internal fun LazyListScope.SettingsSection(
    userName: String,
    isSignedIn: Boolean,
    formatter: SimpleDateFormat,
    viewModel: MainViewModel,
    showNameDialog: MutableState<Boolean>,
    sessionState: MutableState<VaultSessionState>,
    isSyncing: State<Boolean>,
    pendingSyncCount: State<Int>,
    isOnline: State<Boolean>,
    showSignIn: MutableState<Boolean>
) {
    item {
        SettingsGroup(title = Strings.get("Profile and sync")) {
            SettingsRow(
                icon = Icons.Outlined.Person,
                title = userName,
                subtitle = Strings.get("Edit your name"),
                onTap = { showNameDialog.value = true }
            )
            SettingsDivider()

            if (isSignedIn) {
                // A lastSyncEpochMs of zero or less is shown as no sync yet. Any larger value is
                // formatted with the caller's formatter.
                val latestSyncLabel = if (sessionState.value.lastSyncEpochMs > 0L) {
                    formatter.format(Date(sessionState.value.lastSyncEpochMs))
                } else {
                    "never"
                }
                // listOfNotNull drops the pending part when the count is 0 and drops the offline
                // part when online. With 3 waiting and no connection, the subtitle is three parts
                // joined by bullets: the last-synced text, the waiting text and the offline text.
                SettingsRow(
                    icon = n5.y_2.q(),
                    title = if (isSyncing.value) Strings.get("Syncing\u2026") else Strings.get("Sync now"),
                    subtitle = listOfNotNull(
                        Strings.get("Last synced %s", latestSyncLabel),
                        Strings.get("%s waiting", pendingSyncCount.value).takeIf { pendingSyncCount.value > 0 },
                        Strings.get("offline").takeIf { !isOnline.value }
                    ).joinToString(" • "),
                    enabled = !isSyncing.value,
                    onTap = { viewModel.syncNow() }
                )
                SettingsDivider()
                // While isSyncing is true the sync row above is disabled, so its tap cannot call
                // syncNow again until the flag clears.
                SettingsRow(
                    icon = Icons.AutoMirrored.Outlined.Logout,
                    title = Strings.get("Sign out"),
                    subtitle = sessionState.value.userEmail,
                    onTap = { viewModel.signOut() }
                )
            } else {
                SettingsRow(
                    icon = n5.y_2.q(),
                    title = Strings.get("Sign in to cloud sync"),
                    subtitle = Strings.get("Your records are only on this phone"),
                    onTap = { showSignIn.value = true }
                )
            }
        }
    }
}
