package c0

/** R8's `c0.u0_2`: foundation-layout's `FlowRowScope` (the receiver of a FlowRow's content). */
typealias u0_2 = androidx.compose.foundation.layout.FlowRowScope
