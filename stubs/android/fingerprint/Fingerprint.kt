package fingerprint

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import androidx.biometric.BiometricAccess
import androidx.biometric.BiometricViewModel
import androidx.biometric.FingerprintDialogFragment

/**
 * Invented names of androidx.biometric's fingerprint dialog as `app/core/BudgetProgress.kt` (kind 7, the dialog's
 * state observer) uses them: `FingerprintPromptFragment` FingerprintDialogFragment, with its handler, reset runnable,
 * icon, view model (`dialogState` = the previous fingerprint dialog state), help text and colours (package-private
 * or private in the library: reached through androidx/biometric/BiometricAccess.java), `getContextOrNull` its
 * context; `DrawableAnimations.start` starts an animated vector icon.
 */
typealias FingerprintPromptFragment = FingerprintDialogFragment

val FingerprintDialogFragment.handler get() = BiometricAccess.handler(this)
val FingerprintDialogFragment.resetTask get() = BiometricAccess.resetTask(this)
val FingerprintDialogFragment.iconView get() = BiometricAccess.icon(this)
val FingerprintDialogFragment.helpText get() = BiometricAccess.helpText(this)
val FingerprintDialogFragment.viewModel get() = BiometricAccess.viewModel(this)
val FingerprintDialogFragment.errorColor: Int get() = BiometricAccess.color(this, "mErrorTextColor")
val FingerprintDialogFragment.normalColor: Int get() = BiometricAccess.color(this, "mNormalTextColor")
fun FingerprintDialogFragment.getContextOrNull() = context

var BiometricViewModel.dialogState: Int
    get() = BiometricAccess.previousState(this)
    set(value) = BiometricAccess.setPreviousState(this, value)

object DrawableAnimations {
    @JvmStatic
    fun start(drawable: Drawable) {
        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
    }
}
