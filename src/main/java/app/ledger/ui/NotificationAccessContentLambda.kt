/*
 * Draws the notification-access card's body as one padded status text: invoke receives the lowered
 * slot's scope, composer and changed flags as untyped values, and runs a composable lambda in its
 * (Composer, Int) form with that composer.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ledger.actions.MainViewModel

/** The notification-access card's body: its status text in its status colour (NotificationAccessItemLambda). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class NotificationAccessContentLambda(
    viewModel: MainViewModel, val statusText: String, val statusColor: Long, statusTint: Long, detailColor: Long,
    accessState: MutableState<*>, sessionState: MutableState<*>, contentFlag: Boolean, context: Context,
    firstDialogState: MutableState<*>, secondDialogState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // statusColor holds a packed Compose colour (Color.value as a Long); turning it into ULong
        // and back into Color rebuilds the same colour, so Color.Red packed this way draws red
        // again.
        val body: @Composable () -> Unit = { Text(statusText, Modifier.padding(16.dp), color = Color(statusColor.toULong())) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
