/*
 * Turns a payment notification's title and text into a ledger transaction awaiting review, then
 * may post a nudge notification about it. captureTransaction checks vault settings and the source
 * package, parses the text with TransactionParser, and records declined payments as failed
 * captures. Otherwise it matches an account, converts foreign amounts, fingerprints the payment
 * and upserts it. When the row ends up pending, it refreshes widgets and hands off to
 * showCaptureNudge, which suggests a category, applies quiet hours and adds confirm and change
 * actions. isNotificationListenerEnabled separately checks whether this app's listener service is
 * declared and enabled.
 */
package app.nudge

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.service.notification.NotificationListenerService
import androidx.core.app.NotificationCompat
import app.finance.AccountMatcher
import app.finance.CurrencyConverter
import app.finance.CurrencyFormatter
import app.finance.Language
import app.finance.MerchantRules
import app.finance.MessageTemplate
import app.finance.ParseKind
import app.finance.PaymentApps
import app.finance.ReminderCategory
import app.finance.ReminderTexts
import app.finance.TransactionParser
import app.ledger.model.CaptureStatus
import app.ledger.model.TransactionEntity
import app.ledger.model.UpsertStatus
import app.ledger.model.recordFailedCapture
import app.ledger.model.upsertCapturedTransaction
import app.prefs.IconCache
import app.ui.lambda.WidgetRenderer
import app.widgets.NudgeHasher
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.notify.NudgeActionReceiver
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import com.raltezo.app.data.local.magicRuleDao
import app.reminders.getAll
import com.raltezo.app.data.local.getAll

object NudgeHelper {
    /** Parses a payment notification and stores it as a transaction pending review. */
    suspend fun captureTransaction(
        context: Context,
        title: String,
        text: String,
        sourcePackage: String = "",
        sourceLabel: String = "",
        rawText: String = "",
        notificationKey: String = "",
        occurredAt: Long = System.currentTimeMillis(),
        allowUnsupportedApp: Boolean,
        note: String = "",
        database: LedgerDatabase? = null
    ): DetectedCaptureResult {
        val vault = VaultStore(context).load()
        // When allowUnsupportedApp is false, capture needs the vault's payAndTrackEnabled flag.
        // When it is true, both this gate and the package check below are skipped.
        if (!allowUnsupportedApp && !vault.payAndTrackEnabled) {
            return DetectedCaptureResult(false)
        }
        val packageName = sourcePackage.trim().lowercase(Locale.US)
        val app = PaymentApps.find(packageName)
        // A blank package passes even when unsupported apps are not allowed. In that case app is
        // null and the fallback label and source tag apply.
        if (!allowUnsupportedApp && packageName.isNotBlank() && app == null) {
            return DetectedCaptureResult(false)
        }
        // The label falls back in this order: the caller's label, the app's display name, then a
        // fixed name chosen by allowUnsupportedApp.
        val safeLabel = sourceLabel.trim().ifBlank { app?.displayName ?: (if (allowUnsupportedApp) "Smart Paste" else "Google Pay") }
        val sourceTag = app?.remoteSourceTag ?: "GPAY_AUTO"
        val inspected = TransactionParser.inspect(title, text, vault.baseCurrency, sourceLabel = safeLabel, rawText = rawText, bankHint = app?.bankHint)
        val db = database ?: LedgerDatabase.getInstance(context)
        val receivedAt = System.currentTimeMillis()
        // A zero or negative occurredAt is replaced by receivedAt, so the stored occurrence time
        // is always positive.
        val resolvedOccurredAt = occurredAt.takeIf { it > 0 } ?: receivedAt
        if (inspected.kind == ParseKind.FAILURE_OR_DECLINED) {
            val failed = db.recordFailedCapture(
                receivedAt,
                inspected.referenceId.orEmpty(),
                notificationKey.trim()
            )
            // Widgets are refreshed only when this helper opened the database itself. A caller
            // that injects a database gets no widget side effect.
            if (failed && database == null) {
                NudgeHasher.refreshWidgets(context)
            }
            return DetectedCaptureResult(false, CaptureStatus.CANCELLED_BY_FAILURE)
        }
        // A parse that is neither a decline nor a payment returns not-captured with no status and
        // writes nothing.
        val parsed = inspected.payment ?: return DetectedCaptureResult(false)
        val accounts = db.accountDao().getAll()
        val bankName = parsed.bankName
        val accountId = AccountMatcher.resolve(bankName, parsed.accountSuffix, accounts)
        // convertedAmount stays null for base-currency payments. The entity then also stores null
        // as the converted currency.
        val convertedAmount = if (parsed.currency != vault.baseCurrency) {
            CurrencyConverter.convert(parsed.amountMinor, parsed.currency, vault.baseCurrency)
        } else {
            null
        }
        // For example, bank "Bank" with suffix "1234" gives "Bank ••1234", a blank bank gives
        // "••1234", and neither gives "".
        val accountLabel = listOfNotNull(
            bankName.takeUnless { it.isNullOrBlank() },
            parsed.accountSuffix?.let { "\u2022\u2022$it" }
        ).joinToString(" ")
        // The same payment seen again within the same minute yields the same fingerprint.
        val minuteBucket = resolvedOccurredAt / 60000L
        // The fingerprint uses the trimmed title and text, amount, currency, direction and minute.
        // For example, times 120000 and 179999 both fall in bucket 2, but 119999 falls in bucket
        // 1, so a repeat that crosses a minute boundary gets a different fingerprint.
        val fingerprintSource = "$packageName|${title.trim()}|${text.trim()}|${parsed.amountMinor}|${parsed.currency}|${parsed.direction}|$minuteBucket"
        val digest = MessageDigest.getInstance("SHA-256").digest(fingerprintSource.toByteArray())
        // Each byte becomes two lowercase hex digits, giving a 64-character string.
        val fingerprint = digest.joinToString("") { String.format("%02x", it) }
        // The arguments are positional. The row starts in "PENDING_REVIEW" status, amountMinor is
        // passed twice, and a refund also gets the "refund" tag.
        val entity = TransactionEntity(
            UUID.randomUUID().toString(),
            accountId,
            null,
            null,
            "",
            parsed.direction,
            parsed.amountMinor,
            parsed.currency,
            convertedAmount,
            if (convertedAmount != null) vault.baseCurrency else null,
            parsed.merchant.orEmpty(),
            note.trim(),
            if (parsed.isRefund) "refund" else "",
            sourceTag,
            false,
            resolvedOccurredAt,
            receivedAt,
            receivedAt,
            "PENDING_REVIEW",
            safeLabel,
            packageName,
            parsed.reference.orEmpty(),
            accountLabel,
            notificationKey.trim(),
            fingerprint,
            parsed.amountMinor,
            parsed.isRefund,
            null,
            null
        )
        val result = db.upsertCapturedTransaction(entity, receivedAt)
        val status = result.status
        // Only the two pending statuses count as captured. Any other upsert outcome returns false
        // but still reports its status.
        val pending = status == UpsertStatus.CREATED_PENDING || status == UpsertStatus.UPDATED_PENDING
        if (pending && database == null) {
            NudgeHasher.refreshWidgets(context)
        }
        val saved = result.transaction
        // Nudges are posted only for captures from supported apps, never when allowUnsupportedApp
        // is true.
        if (pending && !allowUnsupportedApp && saved != null) {
            showCaptureNudge(context, db, saved, vault)
        }
        return DetectedCaptureResult(
            pending,
            status,
            saved?.id,
            parsed.merchant,
            parsed.amountMinor,
            parsed.currency,
            saved?.accountId ?: accountId,
            safeLabel,
            parsed.isRefund
        )
    }

    /**
     * The check has two steps. It first requires this package to declare a
     * NotificationListenerService, then looks for "packageName/" in the secure setting that lists
     * enabled listeners.
     */
    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean {
        val probe = Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.packageName)
        val services = context.packageManager.queryIntentServices(probe, 0)
        if (services.isEmpty()) return false
        val enabled = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners").orEmpty()
        val prefix = context.packageName + "/"
        return enabled.contains(prefix)
    }

    internal suspend fun showCaptureNudge(
        context: Context,
        database: LedgerDatabase,
        transaction: TransactionEntity,
        vault: VaultSessionState
    ) {
        // Both the general nudge switch and the captured-payment switch must be on.
        if (!vault.nudgesEnabled || !vault.nudgeCaptured) return
        val categories = database.categoryDao().getAll()
        val transactions = database.transactionDao().getAll()
        val rules = database.magicRuleDao().getAll()
        val matchedRule = MerchantRules(transactions, categories, rules)
            .suggest(transaction.merchant, transaction.direction, transaction.note)
        // categoryName is null if no rule matches or if the suggested category id is not among the
        // loaded categories. This picks the CAPTURED_ASK template below and suppresses the confirm
        // action.
        val categoryName = matchedRule?.let { suggestion -> categories.firstOrNull { it.id == suggestion.categoryId }?.name }
        val categoryId = matchedRule?.categoryId
        val id = transaction.id
        WidgetRenderer.ensureChannels(context)
        val lang = IconCache.language(vault)
        // The absolute value means debits and credits both show as positive amounts.
        val amount = CurrencyFormatter.format(
            abs(transaction.amountMinor),
            transaction.currency,
            hideBalance = vault.hideBalances
        )
        val template = if (categoryName != null) MessageTemplate.CAPTURED else MessageTemplate.CAPTURED_ASK
        // The transaction id's hash is passed as an argument, so the same transaction always
        // renders with the same value.
        val text = ReminderTexts.render(
            lang,
            template,
            id.hashCode(),
            mapOf(
                "amount" to amount,
                "name" to transaction.merchant.ifBlank { transaction.accountLabel },
                "category" to (categoryName ?: "")
            )
        )
        // The id is derived from the transaction id, so re-nudging the same transaction reuses and
        // replaces its notification. Int addition wraps on overflow.
        val notificationId = id.hashCode() + 7000
        val intent = WidgetRenderer.buildNotification(
            context = context,
            category = ReminderCategory.CAPTURED,
            title = text.title,
            body = text.body,
            route = "records",
            notificationId = notificationId
        )
        // Quiet hours: the notification stays silent while the current hour is inside the user's quiet window.
        val calendarNow = Calendar.getInstance()
        val nowHour = calendarNow.get(Calendar.HOUR_OF_DAY)
        val nowPrefs = IconCache.prefs(vault)
        val startH = nowPrefs.quietStartHour
        val endH = nowPrefs.quietEndHour
        // When start equals end there is no window. When start < end, 9 to 17 covers hours 9–16.
        // When start > end the window wraps midnight, so 22 to 7 makes hours 23 and 5 quiet and
        // hour 12 not.
        val nowInQuiet = if (startH == endH) false
            else if (startH < endH) nowHour >= startH && nowHour < endH
            else nowHour >= startH || nowHour < endH
        if (nowInQuiet) intent.setSilent(true)
        // The one-tap confirm action needs a category and an account. If app lock is on, it also
        // needs Android 12 or later, where authentication-required actions are available.
        if (categoryId != null && categoryName != null && transaction.accountId.isNotBlank() && (!vault.appLockEnabled || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
            val callbackIntent = Intent(context, NudgeActionReceiver::class.java)
                .setAction("com.raltezo.app.notify.CONFIRM_PAYMENT")
                .putExtra("transaction_id", id)
                .putExtra("category_id", categoryId)
            // The request code is the notificationId, which keeps each transaction's broadcast
            // separate. FLAG_UPDATE_CURRENT refreshes the extras on a repeat nudge.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pending = PendingIntent.getBroadcast(context, notificationId, callbackIntent, flags)
            val label = "\u2713 $categoryName"
            val confirm = NotificationCompat.Action.Builder(null, label, pending)
                .setAuthenticationRequired(vault.appLockEnabled)
                .build()
            intent.addAction(confirm)
        }
        // Both Hindi language variants get the Devanagari label; all other languages get "Change".
        val changeLabel = if (lang != Language.HINDI && lang != Language.PLAIN_HINDI) "Change" else "\u092c\u0926\u0932\u0947\u0902"
        // The request code notificationId + 1 keeps this records intent distinct from the confirm
        // broadcast.
        intent.addAction(0, changeLabel, WidgetRenderer.pendingFor(context, "records", notificationId + 1))
        WidgetRenderer.notify(context, notificationId, intent)
    }
}
