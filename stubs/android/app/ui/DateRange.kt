package app.ui

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

/** The invented name of material3's `DatePickerState` (the record date picker's confirm, DateSelectAction). */
@OptIn(ExperimentalMaterial3Api::class)
typealias DateRange = DatePickerState

