package g0

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope

/** Stands in for foundation's LazyLayoutMeasureScopeImpl under R8's name `g0.d0_2` (app/lazy/LazyLayoutMeasurer.java): `q` the measure scope it wraps. */
class d0_2(@JvmField val q: LazyLayoutMeasureScope)
