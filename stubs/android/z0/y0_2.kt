@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z0

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** Bridge for R8's `z0.y0_2` (material3 ColorSchemeKt): `a` is `LocalColorScheme`, typed as the lowered callers hold it. */
object y0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a: ProvidableCompositionLocal<Any?> = LocalColorScheme as ProvidableCompositionLocal<Any?>
}
