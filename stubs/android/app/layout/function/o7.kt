@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.layout.function

/** R8's names of material3's SnackbarHostState (`o7`, DispatchLambda kind 18) and TimePickerColors (`p8_2`, its last kind). */
typealias o7 = androidx.compose.material3.SnackbarHostState
typealias p8_2 = androidx.compose.material3.TimePickerColors
