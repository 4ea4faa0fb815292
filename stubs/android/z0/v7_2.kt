package z0

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `Snackbar(snackbarData, modifier, actionOnNewLine, shape, containerColor, contentColor,
 * actionColor, actionContentColor, dismissActionContentColor)` (JVM `SnackbarKt.Snackbar-sDKtq54`, mangled): R8 dropped
 * actionOnNewLine (always false); colours arrive packed; default mask bits at the real positions (1 modifier, 3 shape,
 * 4..8 the colours).
 */
object v7_2 {
    @JvmStatic
    fun c(
        data: SnackbarData, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long, actionColor: Long,
        actionContentColor: Long, dismissActionContentColor: Long, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val snackbar: @Composable () -> Unit = {
            Snackbar(
                snackbarData = data,
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                shape = if (default(3) || shape == null) SnackbarDefaults.shape else shape,
                containerColor = if (default(4)) SnackbarDefaults.color else Color(containerColor.toULong()),
                contentColor = if (default(5)) SnackbarDefaults.contentColor else Color(contentColor.toULong()),
                actionColor = if (default(6)) SnackbarDefaults.actionColor else Color(actionColor.toULong()),
                actionContentColor = if (default(7)) SnackbarDefaults.actionContentColor else Color(actionContentColor.toULong()),
                dismissActionContentColor = if (default(8)) SnackbarDefaults.dismissActionContentColor
                else Color(dismissActionContentColor.toULong()),
            )
        }
        // The incoming changed flags are ignored and 0 is passed, so Snackbar compares every
        // argument itself and skips less, unlike compiled material3, which trusts the caller's
        // flags.
        uncheckedCast<(Composer, Int) -> Unit>(snackbar).invoke(composer, 0)
    }
}
