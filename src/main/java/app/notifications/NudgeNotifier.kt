package app.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.finance.CurrencyFormatter
import app.finance.PlannedNudge
import app.finance.ReminderTexts
import app.settings.IconCache
import app.ui.lambda.WidgetRenderer
import com.raltezo.app.security.VaultSessionState
import kotlin.math.abs

/**
 * Posts one planned nudge in the voice the user chose.
 */
object NudgeNotifier {
    /**
     * Returns false, posting nothing, when Android blocks RalteZo's notifications (no permission
     * or switched off); true once the nudge is posted. The nudge key picks the text variant and the
     * notification id, so the same nudge always reads the same and replaces itself.
     */
    fun show(context: Context, nudge: PlannedNudge, state: VaultSessionState): Boolean {
        val permitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        if (!permitted || !NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        WidgetRenderer.ensureChannels(context)
        val language = IconCache.language(state)
        // Every placeholder of every template gets a value: ReminderTexts throws on a missing one.
        val values = mapOf(
            "name" to nudge.name,
            "amount" to CurrencyFormatter.formatMoney(nudge.amountMinor, nudge.currency, masked = state.hideBalances),
            "left" to CurrencyFormatter.formatMoney(nudge.leftMinor, nudge.currency, masked = state.hideBalances),
            "days" to abs(nudge.daysLeft).toString(),
            "when" to ReminderTexts.relativeDayLabel(language, nudge.daysLeft),
            "percent" to nudge.percent.toString(),
            "count" to nudge.count.toString(),
            "category" to nudge.category,
        )
        val text = ReminderTexts.pickMessage(language, nudge.moment, nudge.key.hashCode(), values)
        val notificationId = nudge.key.hashCode()
        WidgetRenderer.notify(
            context,
            notificationId,
            WidgetRenderer.buildNotification(context, nudge.channel, text.title, text.body, nudge.route, notificationId),
        )
        return true
    }
}
