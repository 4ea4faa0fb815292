package app.grid

import androidx.compose.runtime.MutableState

/** Whether the category picker is in multi-select mode (StatefulAction kind 1). */
fun isMultiSelectOn(multiSelect: MutableState<Boolean>): Boolean = multiSelect.value
