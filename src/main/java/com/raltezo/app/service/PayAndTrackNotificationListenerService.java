/*
 * Watches notifications posted by supported payment apps and hands their text to a background
 * coroutine for processing. It drops the app's own notifications, ongoing and group-summary
 * notifications, apps that PaymentApps does not recognise, and notifications without extras.
 * Title, body and sub-text are read with empty-string fallbacks and launched as a
 * PostedNotificationTask on a scope that lasts as long as the service.
 */
package com.raltezo.app.service;

import kotlin.text.StringsKt;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.finance.PaymentApps;
import app.finance.SupportedPaymentApp;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineDispatcher;

import nudge.PostedNotificationTask;

public final class PayAndTrackNotificationListenerService extends NotificationListenerService {
    public final CoroutineScope scope;

    /**
     * The scope combines a fresh Job with the default dispatcher, so the work runs off the main
     * thread and can be cancelled all together.
     */
    public PayAndTrackNotificationListenerService() {
        Job job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(job, dispatcher));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CoroutineScope serviceScope = this.scope;
        // Cancelling the scope's job stops any tasks still running when the service is destroyed.
        CoroutineScopeKt.cancel(serviceScope, (java.util.concurrent.CancellationException) null);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        if (statusBarNotification == null) {
            return;
        }
        String packageName = statusBarNotification.getPackageName();
        if (packageName == null) {
            return;
        }
        if (packageName.equals(getApplicationContext().getPackageName())) {
            return;
        }
        Notification notification = statusBarNotification.getNotification();
        if (notification == null) {
            return;
        }
        int flags = notification.flags;
        // Flag 2 is FLAG_ONGOING_EVENT and 512 is FLAG_GROUP_SUMMARY, so ongoing notifications and
        // group summaries are skipped and only individual alerts go on.
        if ((flags & 2) != 0 || (flags & 512) != 0) {
            return;
        }
        SupportedPaymentApp supportedPaymentApp = PaymentApps.find(packageName);
        if (supportedPaymentApp == null) {
            return;
        }
        Bundle bundle = notification.extras;
        if (bundle == null) {
            return;
        }
        CharSequence charSequence = bundle.getCharSequence("android.title");
        String notificationKey = "";
        String title = charSequence != null ? charSequence.toString() : null;
        if (title == null) {
            title = "";
        }
        CharSequence charSequence2 = bundle.getCharSequence("android.bigText");
        String text = charSequence2 != null ? charSequence2.toString() : null;
        if (text == null) {
            text = "";
        }
        // The expanded big text is preferred, and when it is missing or blank the regular
        // android.text is used instead.
        if (StringsKt.isBlank(text)) {
            CharSequence charSequence3 = bundle.getCharSequence("android.text");
            text = charSequence3 != null ? charSequence3.toString() : null;
            if (text == null) {
                text = "";
            }
        }
        CharSequence charSequence4 = bundle.getCharSequence("android.subText");
        String subText = charSequence4 != null ? charSequence4.toString() : null;
        if (subText == null) {
            subText = "";
        }
        // A null key leaves the empty string set above.
        String key = statusBarNotification.getKey();
        if (key != null) {
            notificationKey = key;
        }
        long postTime = statusBarNotification.getPostTime();
        // A post time of zero or less counts as missing and is replaced by the current time when
        // the task is built.
        Long postedAt = postTime > 0 ? Long.valueOf(postTime) : null;
        // launch returns at once and the task runs on the default dispatcher, so this callback
        // does not wait for processing.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostedNotificationTask(this, title, text, supportedPaymentApp, subText, notificationKey, postedAt != null ? postedAt.longValue() : System.currentTimeMillis(), null));
    }
}
