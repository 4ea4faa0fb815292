package z0

/** R8's names of material3's DatePickerFormatter (`u1_2`) and SelectableDates (`o1_2`), as the calendar month page of app/ledger/ui/TransactionRowContent.kt takes them. */
typealias u1_2 = androidx.compose.material3.DatePickerFormatter
typealias o1_2 = androidx.compose.material3.SelectableDates
