@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k0

/** foundation's text handle kind (Cursor, SelectionStart, SelectionEnd) under R8's name `c0_2`. */
typealias c0_2 = androidx.compose.foundation.text.Handle
