@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k0

/** foundation's internal text drag observer (`TextDragObserver`) under R8's name `u0_2`. */
typealias u0_2 = androidx.compose.foundation.text.TextDragObserver
