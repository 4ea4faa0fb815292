package c0

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge for R8's copies of foundation-layout SizeKt members: `q` is `Modifier.width(dp)` on the Modifier
 * companion (JVM `SizeKt.width-3ABfNKs`, mangled); `c` is `Modifier.fillMaxSize()` (SizeKt's private FillWholeMaxSize).
 */
object f2_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun q(width: Float): Modifier = Modifier.width(width.dp)
}
