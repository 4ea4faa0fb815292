package app.ledger.model

import kotlin.reflect.KClass

/** Companion of [SavingsGoalsDao]: the type converters it needs, none. */
class SavingsGoalsDaoCompanion {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}

/** Companion of [ItemDao]: the type converters it needs, none. */
class ItemDaoCompanion {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}

/** Companion of [AccountDao2]: the type converters it needs, none. */
class AccountDao2Companion {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}
