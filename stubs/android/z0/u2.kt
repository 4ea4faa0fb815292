package z0

/** R8's `z0.u2`: material3's DatePickerState (the picker ComposeContentLambda kind 3 draws). */
typealias u2 = androidx.compose.material3.DatePickerState
