/*
 * Draws the body of the automatic payment detection card inside a caller's Column. A header row
 * pairs an icon, title and summary line with a switch that appears only while notification access
 * is enabled. The switch takes its checked value from the session and writes changes through the
 * view model. Below it comes a description picked by the same access flag, then a button row. That
 * row holds an outlined button shown only when shareToTrackEnabled is true, next to a main button
 * tied to pendingNotice.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltezo.app.security.VaultSessionState
import app.ledger.actions.MainViewModel
import app.ui.StateActionLambda
import app.category.IconBadge
import app.category.NotificationAccessLabel
import app.category.StateResetAction
import app.category.SummaryLine
import app.language.Strings
import app.theme.AppTheme

/**
 * Content of the automatic payment detection card.
 */
@Composable
fun ColumnScope.PaymentCardContent2(
    viewModel: MainViewModel,
    title: String,
    budgetId: Long,
    ledgerId: Long,
    accentColor: Long,
    notificationAccessEnabled: State<Boolean>,
    sessionState: State<VaultSessionState>,
    shareToTrackEnabled: Boolean,
    context: Context,
    smartPasteEnabled: State<Boolean>,
    pendingNotice: MutableState<Boolean>,
) {
    // A full-width row with SpaceBetween pushes the switch to the right edge. The inner row's
    // weight(1f) gives the title the remaining width, so a long summary wraps instead of pushing
    // the switch off screen.
    Row(
        Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconBadge("payments", "#059669", 38)
            Column {
                Text(
                    Strings.localize("Automatic Payment Detection"),
                    color = AppTheme.textColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(2.dp))
                // Color(Long) reads accentColor as a packed ARGB value, so callers must include
                // the alpha byte. A value with zero alpha draws the summary line fully
                // transparent.
                SummaryLine(title, budgetId, ledgerId, color = Color(accentColor))
            }
        }
        // Without notification access no switch is drawn, so payAndTrackEnabled cannot be toggled
        // from here. The checked state follows the session rather than local state, so the switch
        // moves only once the view model updates the session.
        if (notificationAccessEnabled.value) {
            val payAndTrackEnabled = sessionState.value.payAndTrackEnabled
            Switch(
                checked = payAndTrackEnabled,
                onCheckedChange = { viewModel.setPayAndTrackEnabled(it) },
                colors = SwitchDefaults.colors(checkedTrackColor = AppTheme.accent()),
            )
        }
    }
    Spacer(Modifier.height(10.dp))
    // The same access flag that gates the switch picks this explanation, so the text always
    // matches whether the switch is present.
    Text(
        if (notificationAccessEnabled.value) {
            Strings.localize("Detects supported payment & bank notifications locally into Pending Review \u2014 you always choose category and purpose.")
        } else {
            Strings.localize("Optionally enable Notification Access (GPay, PhonePe, Paytm, BHIM, Banks) or use Share-to-Track & Smart Paste privately.")
        },
        color = AppTheme.textColor(),
        fontSize = 12.sp,
    )
    Spacer(Modifier.height(10.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (shareToTrackEnabled) {
            // remember(context) rebuilds the click handler only when the context changes, so the
            // handler does not keep an outdated Context.
            OutlinedButton(
                onClick = remember(context) { StateActionLambda(notificationAccessEnabled, context, smartPasteEnabled) },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, AppTheme.accent().copy(alpha = 0.45f)),
            ) {
                NotificationAccessLabel(notificationAccessEnabled)
            }
        }
        // Created once with no key, so it keeps the pendingNotice instance from the first
        // composition. A caller passing a different MutableState later would not be picked up.
        val onAction = remember { StateResetAction(5, pendingNotice) }
        // Both buttons use weight(1f), so when both are shown they split the row evenly.
        Button(
            onClick = onAction,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.accent()),
        ) {
            PaymentCardButtonLabel()
        }
    }
}
