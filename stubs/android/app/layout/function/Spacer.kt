@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.layout.function

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * material3's indeterminate `CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)`
 * under R8's invented name `Spacer.create` (app/ledger/ui/ContentLambda.java kind 22, under "Reading the statement…");
 * the call site passes zero (null) for each parameter it leaves at its default.
 */
object Spacer {
    @JvmStatic
    @JvmName("create")
    @Composable
    @NonRestartableComposable
    fun create(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float) =
        CircularProgressIndicator(
            modifier ?: Modifier,
            if (color == 0L) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            if (strokeWidth == 0f) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            if (trackColor == 0L) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            if (strokeCap == 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap.Round,
            if (gapSize == 0f) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gapSize.dp,
        )
}
