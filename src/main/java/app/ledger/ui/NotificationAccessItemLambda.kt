/*
 * Shows the notification access status card in one of three states. Access granted with
 * payAndTrackEnabled is active, access alone is paused, and no access is off whatever the flag.
 * For that state it picks a text, a status color, a tint and a detail color, then passes them with
 * the states, view model, context and dialog states to NotificationAccessContentLambda inside
 * Widgets.StatusCard.
 */
package app.ledger.ui

import c1.generic.c1
import sb.generic.sb
import c1.*
import android.content.Context
import com.raltezo.app.security.VaultSessionState
import components.Widgets
import locale.Localizer
import app.theme.AppTheme
import viewmodel.AppViewModel

class NotificationAccessItemLambda(
    val activeCount: Int,
    val accessState: c1.g1_2<*>,
    val sessionState: c1.g1_2<*>,
    val viewModel: AppViewModel,
    val contentFlag: Boolean,
    val context: Context,
    val firstDialogState: c1.g1_2<*>,
    val secondDialogState: c1.g1_2<*>
) : sb.g_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as c1.m_2
        val changed = p3 as Int
        val composerImpl = composer as c1.l0_2
        // p3 must be an Int, and p1 is never read. When T's check fails, only W runs.
        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            val accessState = this.accessState
            val accessGranted = accessState.value as Boolean
            val sessionState = this.sessionState
            // Only the active text uses activeCount, so 3 fills its single placeholder.
            val statusText = if (accessGranted && (sessionState.value as VaultSessionState).payAndTrackEnabled)
                Localizer.localize("Notification Access Active (%s)", activeCount)
            else if (accessState.value as Boolean) Localizer.localize("Detection Paused")
            else Localizer.localize("Notification Access Off")
            val statusColor: Long
            // The same condition is checked again for each color, rereading both states each time.
            // Every b0 branch has its own key and a matching q(false), so a new case has to be
            // added to all three chains.
            if (accessState.value as Boolean && (sessionState.value as VaultSessionState).payAndTrackEnabled) {
                composerImpl.b0(-2051776012)
                statusColor = AppTheme.active(composer)
                composerImpl.q(false)
            } else if (accessState.value as Boolean) {
                composerImpl.b0(-2051774478)
                statusColor = AppTheme.paused(composer)
                composerImpl.q(false)
            } else {
                composerImpl.b0(-2051773390)
                statusColor = AppTheme.inactive(composer)
                composerImpl.q(false)
            }
            val statusTint: Long
            if (accessState.value as Boolean && (sessionState.value as VaultSessionState).payAndTrackEnabled) {
                // The active and off tints pass composerImpl and a key straight to i3.n_2.w or
                // i3.n_2.y, instead of using the b0 and q(false) pair.
                statusTint = i3.n_2.w(composerImpl, -2051769548, composer, false)
            } else if (accessState.value as Boolean) {
                composerImpl.b0(-2051768014)
                statusTint = AppTheme.pausedMuted(composer)
                composerImpl.q(false)
            } else {
                statusTint = i3.n_2.y(composerImpl, -2051766925, composer, false)
            }
            val detailColor: Long
            if (accessState.value as Boolean && (sessionState.value as VaultSessionState).payAndTrackEnabled) {
                composerImpl.b0(-2051763049)
                detailColor = AppTheme.accent(composer)
                composerImpl.q(false)
            } else if (accessState.value as Boolean) {
                composerImpl.b0(-2051761422)
                detailColor = AppTheme.pausedMuted(composer)
                composerImpl.q(false)
            } else {
                detailColor = i3.n_2.y(composerImpl, -2051760333, composer, false)
            }
            // The border value comes from z1.t_2.b with 0.3f and the accent color. contentFlag,
            // context and both dialog states are passed through unchanged.
            Widgets.StatusCard(
                null, AppTheme.cardBackground(composer), z1.t_2.b(0.3f, AppTheme.accent(composer)), 16, null,
                m1.l_2.d(
                    139399056,
                    NotificationAccessContentLambda(
                        viewModel, statusText, statusColor, statusTint, detailColor, accessState, sessionState,
                        contentFlag, context, firstDialogState, secondDialogState
                    ),
                    composer
                ),
                composer, 199680, 17
            )
        } else {
            composerImpl.W()
        }
        return eb.a0_2.a
    }
}
