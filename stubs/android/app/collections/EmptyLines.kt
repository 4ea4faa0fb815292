package app.collections

import androidx.compose.ui.layout.AlignmentLine

/** kotlin-stdlib's empty map under an invented name: the alignment lines of a `layout(w, h)` result (app/ui/ComposeContentLambda.kt). */
object EmptyLines {
    @JvmField val instance: Map<AlignmentLine, Int> = emptyMap()
}

/** The same empty map under the name app/ui/screens/MeasurePolicyImpl.java reads. */
object EmptyMap {
    @JvmField val EMPTY: Map<AlignmentLine, Int> = emptyMap()
}
