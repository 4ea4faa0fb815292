package androidx.lifecycle

/**
 * R8's names in androidx.lifecycle as `app/core/BudgetProgress.kt` uses them: `f0_2` Observer (its onChanged under
 * R8's name `u`, which BudgetProgress implements), `v_2` LifecycleOwner.
 */
interface f0_2 {
    fun u(value: Any?)
}

