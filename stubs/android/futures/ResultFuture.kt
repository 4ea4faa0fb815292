package futures

/** Invented name of Guava's ListenableFuture as the ads banner request of `app/core/BudgetProgress.kt` returns it. */
typealias ResultFuture = com.google.common.util.concurrent.ListenableFuture<Any?>
