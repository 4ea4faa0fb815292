package p

/** R8's name for biometric's `BiometricPrompt.AuthenticationResult`. */
typealias r_2 = androidx.biometric.BiometricPrompt.AuthenticationResult
