@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package z0

/** Bridge for R8's `z0.b5_2`: material3's ModalBottomSheetProperties. */
typealias b5_2 = androidx.compose.material3.ModalBottomSheetProperties
