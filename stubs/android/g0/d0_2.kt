@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package g0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Stands in for foundation's LazyLayoutMeasureScopeImpl under R8's name `g0.d0_2` (app/lazy/LazyLayoutMeasurer.java): `q` the measure scope it wraps. */
class d0_2(@JvmField val q: LazyLayoutMeasureScope) {
    /** `d0_2(factory, scope)`: the scope foundation builds over an item content factory and a subcompose scope. */
    constructor(factory: LazyLayoutItemContentFactory, scope: SubcomposeMeasureScope) : this(LazyLayoutMeasureScopeImpl(factory, scope))
}
