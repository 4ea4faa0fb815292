/*
 * In mode 0, returns a navigation controller for the held context. In any other mode, it finds the
 * activity behind the context and runs a consent flow from it. The activity's holder supplies the
 * form and the consent information through lazy providers. Depending on what they hold, it posts a
 * result code to a new callback on the dispatch handler, shows the stored form loader, or hands a
 * retry of the information request to a background executor. Retry state is shared through the
 * information's lock and its retry flag.
 */
package app.background

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import app.ads.AdsConsentCallback
import app.consent.ConsentForm
import app.consent.ConsentHolder
import app.consent.ConsentInformation
import app.consent.Dispatch
import app.consent.FormLoader
import app.consent.LazyProvider
import app.consent.PostRunnable
import app.errors.ConsentErrorListener
import app.events.ConsentUpdateListener
import app.language.Strings
import app.tasks.UpdateRunnable
import com.google.android.gms.internal.ads.uu
import java.util.concurrent.Executor

/**
 * Mode 0 builds a controller; every other value runs the consent flow.
 */
class ConsentFormAction(
    val context: Context,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> return Strings.createNavController(this.context)
            else -> {
                // Unwrap context wrappers until the hosting activity is found
                var context: Context = this.context
                var activity: Activity? = null
                while (true) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    // A context that is neither an Activity nor a wrapper ends the search with no
                    // activity, and invoke then returns Unit without touching consent state.
                    if (context !is ContextWrapper) {
                        break
                    }
                    context = context.baseContext
                }
                if (activity != null) {
                    val consentCallback = AdsConsentCallback()
                    val consentForm = (ConsentHolder.of(activity).formProvider as LazyProvider).get() as ConsentForm
                    Dispatch.ensureMainThread()
                    val consentInformation =
                        (ConsentHolder.of(activity).informationProvider as LazyProvider).get() as ConsentInformation?
                    if (consentInformation == null) {
                        // When no information is available, code 0 is posted and nothing else
                        // happens.
                        Dispatch.handler.post(PostRunnable(consentCallback, 0))
                    } else if (consentInformation.formStore.current.get() != null ||
                        consentInformation.requirementStatus() == 2
                    ) {
                        // Status 2 takes priority over a stored form: code 2 is posted even when a
                        // form is present.
                        if (consentInformation.requirementStatus() == 2) {
                            Dispatch.handler.post(PostRunnable(consentCallback, 2))
                        } else {
                            val formLoader = consentForm.formReference.get() as FormLoader?
                            if (formLoader == null) {
                                // A stored form whose loader reference is empty posts code 3
                                // instead of showing anything.
                                Dispatch.handler.post(PostRunnable(consentCallback, 3))
                            } else {
                                formLoader.show(activity, consentCallback)
                                // After the loader shows the form with the callback, a mode 9
                                // update task is queued on the form's executor.
                                consentForm.executor.execute(UpdateRunnable(9, consentForm))
                            }
                        }
                    } else {
                        // Code 1 is posted on every path through this branch, including when a
                        // retry is started below.
                        Dispatch.handler.post(PostRunnable(consentCallback, 1))
                        if (consentInformation.isUpdateCalled()) {
                            val retrying = synchronized(consentInformation.lock) {
                                consentInformation.retryInProgress
                            }
                            if (!retrying) {
                                synchronized(consentInformation.lock) {
                                    consentInformation.retryInProgress = true
                                }
                                val holder = consentInformation.holder
                                val requestParameters = consentInformation.requestParameters
                                val onSuccess = ConsentUpdateListener(26, consentInformation)
                                val onFailure = ConsentErrorListener(24, consentInformation)
                                val retryTask = uu(holder, activity, requestParameters, onSuccess, onFailure)
                                (holder.backgroundExecutor as Executor).execute(retryTask)
                                return Unit
                            }
                        }
                        // Reached when update was never called or a retry is already running; both
                        // flags are read again so the log shows their current values.
                        val updateCalled = consentInformation.isUpdateCalled()
                        val inProgress = synchronized(consentInformation.lock) {
                            consentInformation.retryInProgress
                        }
                        Log.w(
                            "UserMessagingPlatform",
                            "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled +
                                ", retryRequestIsInProgress=" + inProgress,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
