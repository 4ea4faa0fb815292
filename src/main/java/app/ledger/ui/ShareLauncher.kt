/*
 * Starts the Intent passed to invoke and reports failure through viewModel.showMessage instead of
 * throwing. The constructor used sets variant: the two-argument one gives 1 and the three-argument
 * one gives 0. The variants differ only in which localized message is shown.
 */
package app.ledger.ui

import android.content.Context
import android.content.Intent
import localization.Localizer
import app.ledger.actions.MainViewModel

class ShareLauncher : sb.d_2 {
    @JvmField
    val variant: Int

    @JvmField
    val context: Context

    @JvmField
    val viewModel: MainViewModel

    constructor(context: Context, viewModel: MainViewModel) {
        variant = 1
        this.context = context
        this.viewModel = viewModel
    }

    constructor(scope: e0.c_2, context: Context, viewModel: MainViewModel) {
        variant = 0
        this.context = context
        this.viewModel = viewModel
    }

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val intent = o as Intent
                // context need not be an Activity, and starting an activity from a non-Activity
                // context without FLAG_ACTIVITY_NEW_TASK throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // runCatching catches any Throwable, including the case where no app handles the
                // Intent, so a failed start only shows the message.
                val result = runCatching {
                    context.startActivity(intent)
                }
                if (result.exceptionOrNull() != null) {
                    viewModel.showMessage(Localizer.localize("No app available to share the report"))
                }
                return Unit
            }
            else -> {
                val intent = o as Intent
                val result = runCatching {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                if (result.exceptionOrNull() != null) {
                    viewModel.showMessage(Localizer.localize("No app found to share the file"))
                }
                return Unit
            }
        }
    }
}
