package d8

import androidx.biometric.BiometricPrompt

/**
 * Bridge for R8's name of biometric's `BiometricPrompt.AuthenticationCallback`, under which R8 also
 * merged unrelated statics: subclasses override `w` (R8's name of `onAuthenticationSucceeded`).
 */
abstract class a_2 : BiometricPrompt.AuthenticationCallback() {
    abstract fun w(result: BiometricPrompt.AuthenticationResult)

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = w(result)
}
