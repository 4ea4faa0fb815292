package d8

import androidx.compose.material.icons.automirrored.outlined.TrendingUp

import androidx.biometric.BiometricPrompt

/**
 * Bridge for R8's name of biometric's `BiometricPrompt.AuthenticationCallback`, under which R8 also
 * merged unrelated statics: subclasses override `w` (R8's name of `onAuthenticationSucceeded`).
 */
abstract class a_2 : BiometricPrompt.AuthenticationCallback() {
    abstract fun w(result: BiometricPrompt.AuthenticationResult)

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = w(result)

    companion object {
        /** `t()`: the material-icons `Icons.AutoMirrored.Outlined.TrendingUp` getter (the drawer's Investments entry). */
        @JvmStatic
        fun t(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.AutoMirrored.Outlined.TrendingUp

        /** `e_2`: the cache field of the Outlined.AutoFixHigh icon that `ui/ZetaTag.java` builds once. */
        @JvmField
        var e_2: androidx.compose.ui.graphics.vector.ImageVector? = null

        /** `j(pairs)`: kotlin's `Iterable<Pair>.toMap()` (MapsKt), merged here by R8. */
        @JvmStatic
        fun j(pairs: Iterable<Pair<Any?, Any?>>): Map<Any?, Any?> = pairs.toMap()
    }
}
