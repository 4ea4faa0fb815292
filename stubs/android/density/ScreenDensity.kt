package density

/** Invented name of Compose UI's Density, as `app/core/BudgetProgress.kt` takes it. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
