package r1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.tooling.CompositionErrorContext
import androidx.compose.runtime.tooling.LocalCompositionErrorContext

/** R8's holder `r1.h_2` (compose-runtime's tooling package): `a` is LocalCompositionErrorContext, a static local whose default is null (declared a CompositionLocal, built as a ProvidableCompositionLocal). */
object h_2 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val a: ProvidableCompositionLocal<CompositionErrorContext?> = LocalCompositionErrorContext as ProvidableCompositionLocal<CompositionErrorContext?>
}
