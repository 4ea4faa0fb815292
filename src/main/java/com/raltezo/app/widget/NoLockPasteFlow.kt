package com.raltezo.app.widget

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.language.Strings
import app.voice.QuickTransactionIntents
import app.voice.SmartPasteParser
import app.voice.SmartPasteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The widget's smart paste without app lock (SmartPasteTrampolineActivity): the clipboard text goes
 * through SmartPasteParser. A captured payment is reported as the in-app paste reports it; an amount
 * that still needs a type, account or category opens the quick transaction overlay prefilled with
 * it; then the invisible trampoline closes.
 */
suspend fun runNoLockPasteFlow(appContext: Context, activity: Activity, text: String) {
    val result = withContext(Dispatchers.IO) { SmartPasteParser.parseText(appContext, text) }
    val message = when (result) {
        is SmartPasteResult.Saved ->
            if (result.alreadySaved) {
                Strings.translate("Duplicate payment alert skipped")
            } else {
                Strings.translate("Detected %s (%s) — review on Home", result.amountText, result.title ?: Strings.translate("Pending Review"))
            }
        SmartPasteResult.Pending -> Strings.translate("Failed/declined alert ignored")
        is SmartPasteResult.NeedsConfirmation -> {
            activity.startActivity(
                QuickTransactionIntents.createIntent(
                    appContext,
                    txType = result.transactionType,
                    amountMinor = result.amountMinor,
                    currency = result.currency,
                    note = result.note,
                )
            )
            null
        }
        SmartPasteResult.NotRecognized, SmartPasteResult.None ->
            Strings.translate("Could not extract a completed payment amount")
    }
    if (message != null) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }
    activity.finish()
    activity.overridePendingTransition(0, 0)
}
