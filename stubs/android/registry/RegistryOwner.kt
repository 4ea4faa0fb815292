package registry

/** Invented name of activity's ActivityResultRegistryOwner supplier (`apply` gives the registry), as `app/core/BudgetProgress.kt` implements it. */
interface RegistryOwner {
    fun apply(): Any?
}
