package nudge

import app.finance.SupportedPaymentApp
import app.nudge.NudgeHelper
import com.raltezo.app.service.PayAndTrackNotificationListenerService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work of one posted payment-app notification, launched by
 * [PayAndTrackNotificationListenerService]: its texts go to [NudgeHelper.captureTransaction] as an
 * automatic capture from [app], which stores them for review and posts the capture nudge.
 */
internal class PostedNotificationTask(
    private val service: PayAndTrackNotificationListenerService,
    private val title: String,
    private val text: String,
    private val app: SupportedPaymentApp,
    private val subText: String,
    private val notificationKey: String,
    private val postedAt: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NudgeHelper.captureTransaction(
            context = service.applicationContext,
            title = title,
            text = text,
            sourcePackage = app.packageName,
            sourceLabel = app.displayName,
            rawText = subText,
            notificationKey = notificationKey,
            occurredAt = postedAt,
            allowUnsupportedApp = false,
        )
    }
}
