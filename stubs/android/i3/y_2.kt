package i3

/** Compose UI's TextInputService (`y_2`) and ImeOptions (`j_2`) under R8's names. */
typealias y_2 = androidx.compose.ui.text.input.TextInputService
typealias j_2 = androidx.compose.ui.text.input.ImeOptions
