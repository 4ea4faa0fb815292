package app.ledger.model

/** DefaultData.kt's members as the files that name its class (DefaultDataKt) call them. */
object DefaultDataFacade {
    val fixedIds: List<String> get() = app.ledger.model.fixedIds

    fun defaultCategories(now: Long): List<CategoryEntity> = getDefaultCategories(now)

    suspend fun ensureWallet(database: com.raltezo.app.data.local.LedgerDatabase, currency: String) =
        app.ledger.model.ensureWallet(database, currency)
}

typealias DefaultDataKt = DefaultDataFacade
