package p3

/** Bridge for R8's `p3.m_2`: compose-ui-unit's `LayoutDirection`. */
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
