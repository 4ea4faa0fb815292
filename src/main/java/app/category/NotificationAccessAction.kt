package app.category

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel

/**
 * The payment-detection row's tap (PaymentDetectionSettings): with notification access granted it opens the system's
 * notification-access settings; without it, it shows the explanation dialog ([dialogVisible]) first.
 */
class NotificationAccessAction(
    private val accessState: MutableState<*>,
    private val context: Context,
    private val viewModel: MainViewModel,
    private val dialogVisible: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        if (accessState.value as Boolean) {
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        } else {
            @Suppress("UNCHECKED_CAST")
            (dialogVisible as MutableState<Boolean>).value = true
        }
    }
}
