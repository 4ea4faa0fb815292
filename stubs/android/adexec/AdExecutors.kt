package adexec

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Stand-in for the Google Mobile Ads SDK's background executor (served by no registry), as `app/core/BudgetProgress.kt` loads on it. */
object AdExecutors {
    @JvmField
    val background: Executor = Executors.newSingleThreadExecutor()
}
