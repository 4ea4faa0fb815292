package fragments

/** Invented name of androidx.fragment's DialogFragment (its `showsDialog`), as `app/core/BudgetProgress.kt` observes it. */
typealias AccountSummary = androidx.fragment.app.DialogFragment
