package t0

/** Bridge for R8's `t0.m_2`: compose-runtime-saveable's `Saver`. */
typealias m_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>
