package z0

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals

/** R8's `z0.l7_2`: material3's `SnackbarData`; `a` its visuals, and a visuals' `a` its message. */
typealias l7_2 = SnackbarData

val SnackbarData.a: SnackbarVisuals get() = visuals
val SnackbarVisuals.a: String get() = message
